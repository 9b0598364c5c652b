package unnamed;

/**
 * A reply of the app's server: the HTTP status, its message and the body text, or the exception
 * when no reply came or the status was not 200.
 */
public class HttpResponse {
    private final int code;
    private final String message;
    private final Object body;
    private final Throwable exception;

    public HttpResponse(int code, String message, Object body, Throwable exception) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getBody() {
        return body;
    }

    public String body() {
        return body == null ? null : body.toString();
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public Throwable getError() {
        return exception;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", message=" + message + ", body=" + body + ", exception=" + exception + "}";
    }

    public Object getData() {
        return getBody();
    }
}
