package unnamed;

/**
 * Base of the screens' presenters: holds the view between attach and detach.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
