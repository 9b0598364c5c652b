/*
 * Invoke handler whose final invoke rejects every call by throwing, catching and printing an
 * UnsupportedOperationException, so nothing propagates.
 */
package unnamed;

public abstract class UnsupportedInvokeBase extends InvokeHandler {
    @Override
    public final void invoke(Object... args) {
        try {
            throw new UnsupportedOperationException();
        } catch (UnsupportedOperationException e) {
            new StringBuilder().append("onInvoke args:").append(args);
            e.printStackTrace();
        }
    }
}
