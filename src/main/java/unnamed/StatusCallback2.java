/*
 * Binder interface that receives a Google Play services Status result; delivery may fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback2 extends IInterface {
	void onResult(Status status) throws RemoteException;
}
