/*
 * Casts an object to View.OnUnhandledKeyEventListener; null passes through, and other types throw
 * ClassCastException.
 */
package unnamed;

import android.view.View;

public abstract class ViewListenerCast {
    public static View.OnUnhandledKeyEventListener asUnhandledKeyListener(Object value) {
        return (View.OnUnhandledKeyEventListener) value;
    }
}
