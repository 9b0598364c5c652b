/*
 * Client-side base for binder calls. It holds the remote binder and its interface descriptor,
 * builds request parcels headed by that descriptor, and sends transactions that rethrow exceptions
 * written by the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;

    public final String descriptor;

    public RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Callers write their arguments after the token, then pass the parcel to one of the transact
     * methods, which recycle it.
     */
    public final Parcel newRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The request is always recycled. The caller owns the returned reply and must recycle it. The
     * reply is recycled here only when a runtime exception escapes, including one rethrown by
     * readException.
     */
    public final Parcel transactForResult(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Both parcels are recycled in every case, so no reply data can be read afterwards.
     */
    public final void transactNoResult(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }
}
