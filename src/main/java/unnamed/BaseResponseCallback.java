package unnamed;

/**
 * Callback of one server call, run on the main thread: onResponse for an HTTP 200 reply, onError
 * for any other reply or none.
 */
public abstract class BaseResponseCallback {

    public abstract void onResponse(HttpResponse response);

    public void onError(HttpResponse response) {
    }
}
