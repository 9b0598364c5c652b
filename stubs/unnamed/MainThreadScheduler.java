package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Replacement of RxAndroid's AndroidSchedulers.mainThread() (not among the app's libraries): runs
 * work on the main thread's looper.
 */
public final class MainThreadScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = HANDLER::post;

    private MainThreadScheduler() {
    }

    public static Executor get() {
        return EXECUTOR;
    }
}
