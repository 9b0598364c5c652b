package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dornenex.healthu.application.MyApplication;

import java.lang.ref.WeakReference;

/**
 * Base of the screens' presenters: holds the view between attach and detach. The view is held
 * weakly, so a presenter kept alive by a pending request does not keep a closed screen alive.
 */
public class BasePresenter<V> {
    private WeakReference<V> viewReference;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        attachView(view);
    }

    public void attachView(V view) {
        viewReference = view == null ? null : new WeakReference<>(view);
    }

    public void detachView() {
        if (viewReference != null) {
            viewReference.clear();
            viewReference = null;
        }
    }

    /**
     * Null once the view is detached or collected.
     */
    public V getView() {
        return viewReference == null ? null : viewReference.get();
    }

    public WeakReference<V> getViewReference() {
        return viewReference;
    }

    /**
     * The application context, so requests made here outlive no screen.
     */
    public Context getContext() {
        return MyApplication.getAppContext();
    }

    /**
     * Runs posted work on the main thread.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * Drops pending posts and the view.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        detachView();
    }
}
