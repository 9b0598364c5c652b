/*
 * Abstract View.OnClickListener with no members; subclasses supply onClick themselves.
 */
package unnamed;

import android.view.View;

public abstract class ClickListenerBase implements View.OnClickListener {
}
