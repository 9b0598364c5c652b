package unnamed;

/**
 * A reply of the app's server: the HTTP status and the body text, or the exception when no
 * reply came.
 */
public class HttpResponse {
    private final int code;
    private final Object body;
    private final Exception exception;

    public HttpResponse(int code, Object body, Exception exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public Object getBody() {
        return body;
    }
}
