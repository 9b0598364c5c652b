/*
 * Base for the binder stub of the fitness data-read callback, with a helper that turns an IBinder
 * into a DataReadCallback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class DataReadCallbackStub  extends AbstractSafeParcel implements DataReadCallback{
    protected DataReadCallbackStub() {
        super(null);
    }

    public static DataReadCallback asInterface(IBinder paramIBinder) {
        if (paramIBinder == null) {
            return null;
        } else {
            // A null binder gives null; a local object that implements DataReadCallback is
            // returned as is, otherwise the binder is wrapped in a DataReadCallbackProxy.
            IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.fitness.internal.IDataReadCallback");
            return (DataReadCallback) (localIInterface instanceof DataReadCallback ? (DataReadCallback) localIInterface : new DataReadCallbackProxy(paramIBinder));
        }
    }
}
