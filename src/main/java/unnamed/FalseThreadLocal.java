/*
 * ThreadLocal whose value starts as Boolean.FALSE in each thread until set.
 */
package unnamed;

public final class FalseThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
