package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Google Play services' binder proxy base (renamed into unnamed): the remote side of
 * an AIDL interface, holding the binder it transacts over (the descriptor names the
 * interface; no caller reads it back).
 */
public abstract class InterfaceProxy implements IInterface {
    private final IBinder remote;

    protected InterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
