/*
 * Client-side binder proxy for the Google Fit recording interface: sendRequest writes the zzbi
 * request into a fresh parcel and passes it to sendTransaction with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.zzbi;

public final class RecordingApiProxy extends RemoteProxyBase implements RecordingApi {
	public RecordingApiProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.fitness.internal.IGoogleFitRecordingApi");
	}

	@Override
	public final void sendRequest(zzbi request) throws RemoteException {
		Parcel parcel = obtainParcel();
		ParcelUtils.writeParcelable(parcel, request);
		sendTransaction(1, parcel);
	}
}
