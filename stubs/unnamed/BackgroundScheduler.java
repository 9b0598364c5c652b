package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement of RxJava's Schedulers.io() (io.reactivex, not among the app's libraries): runs
 * work on a pool of background threads.
 */
public final class BackgroundScheduler {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private BackgroundScheduler() {
    }

    public static Executor get() {
        return POOL;
    }
}
