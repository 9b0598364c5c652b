/*
 * Binder interface for the Play services object-wrapper descriptor, with a stub base for the local
 * side and a proxy class for remote binders.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface RemoteObjectWrapper extends IInterface {

    public static abstract class ObjectWrapperStub extends InterfaceStub implements RemoteObjectWrapper {

        public static final class ObjectWrapperProxy extends RemoteProxy implements RemoteObjectWrapper {
            public ObjectWrapperProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder. If a local object is registered under the descriptor and
         * implements this interface, it returns that object; otherwise it wraps the binder in a
         * new proxy.
         */
        public static RemoteObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return iInterfaceQueryLocalInterface instanceof RemoteObjectWrapper ? (RemoteObjectWrapper) iInterfaceQueryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
