/*
 * Declares three no-argument callbacks: start, stop and destroy.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();
}
