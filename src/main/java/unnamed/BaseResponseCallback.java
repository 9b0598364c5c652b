package unnamed;

/**
 * Callback of one server call, run on the main thread: onResponse for an HTTP 200 reply, onError
 * for any other reply or none. By default onResponse hands on to onSuccess and onError to
 * onFailure, so a caller overrides whichever pair it uses.
 */
public abstract class BaseResponseCallback {

    public void onResponse(HttpResponse response) {
        onSuccess(response);
    }

    public void onSuccess(HttpResponse response) {
    }

    public void onError(HttpResponse response) {
        onFailure(response);
    }

    public void onFailure(HttpResponse response) {
    }
}
