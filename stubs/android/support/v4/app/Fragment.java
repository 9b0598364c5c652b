package android.support.v4.app;

/**
 * Compile and class-loading stand-in for the old support library's Fragment, which Glide 3 names
 * in its overloads and instanceof checks; the app uses AndroidX, so no instance ever exists.
 */
public class Fragment {
}
