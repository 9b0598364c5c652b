package android.support.v4.app;

import android.app.Activity;

/**
 * Compile and class-loading stand-in for the old support library's FragmentActivity, which Glide 3
 * names in its overloads and instanceof checks; the app uses AndroidX, so no instance ever exists.
 */
public class FragmentActivity extends Activity {
}
