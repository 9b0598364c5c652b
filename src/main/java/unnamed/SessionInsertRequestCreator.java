/*
 * Rebuilds a SessionInsertRequest from a parcel by looping over headers until the read position
 * reaches end. Headers mapped to 1 through 4 supply, in that order, the Session, the list of
 * DataSets, the list of DataPoints and the binder. Any other header goes to the fallback call, and
 * a final call on end runs before construction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;

public final class SessionInsertRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.K(parcel);
		Session session = null;
		// Each field left unread stays null and is passed to the SessionInsertRequest constructor
		// as null.
		ArrayList<DataSet> arrayList = null;
		ArrayList<DataPoint> arrayList2 = null;
		IBinder binder = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.B(parcel);
			switch (SafeParcelReader.w(header)) {
				case 1:
					session = (Session) SafeParcelReader.p(parcel, header, Session.CREATOR);
					break;
				case 2:
					arrayList = SafeParcelReader.u(parcel, header, DataSet.CREATOR);
					break;
				case 3:
					arrayList2 = SafeParcelReader.u(parcel, header, DataPoint.CREATOR);
					break;
				case 4:
					binder = SafeParcelReader.C(parcel, header);
					break;
				default:
					SafeParcelReader.J(parcel, header);
					break;
			}
		}
		SafeParcelReader.v(parcel, end);
		return new SessionInsertRequest(session, arrayList, arrayList2, binder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SessionInsertRequest[size];
	}
}
