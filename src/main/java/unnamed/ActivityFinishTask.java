/*
 * Runnable that, when run, finishes the activity passed to its constructor.
 */
package unnamed;

import android.app.Activity;

public final class ActivityFinishTask implements Runnable {
    public final Activity activity;

    public ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.finish();
    }
}
