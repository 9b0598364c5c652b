package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Replacement of RxJava's Disposable (io.reactivex, not among the app's libraries), as the
 * weighing popup uses it: a handle that stops an RxStream from delivering further.
 */
public class RxSubscription {
    private final AtomicBoolean disposed = new AtomicBoolean();

    public boolean isDisposed() {
        return disposed.get();
    }

    public void dispose() {
        disposed.set(true);
    }
}
