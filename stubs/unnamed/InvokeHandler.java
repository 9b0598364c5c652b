package unnamed;

/**
 * Stand-in for a library handler type renamed into unnamed (library unknown): called with
 * the arguments of an invocation (UnsupportedInvokeBase rejects each).
 */
public abstract class InvokeHandler {
    public abstract void invoke(Object... args);
}
