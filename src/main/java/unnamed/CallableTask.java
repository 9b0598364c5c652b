/*
 * Callable whose call method is redeclared without any checked exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
    @Override
    Object call();
}
