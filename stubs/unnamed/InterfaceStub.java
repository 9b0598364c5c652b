package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Google Play services' binder stub base (renamed into unnamed): the local side of an
 * AIDL interface, a Binder that answers queryLocalInterface for its descriptor with itself (the
 * remote side is unnamed.RemoteProxy).
 */
public abstract class InterfaceStub extends Binder implements IInterface {
    protected InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
