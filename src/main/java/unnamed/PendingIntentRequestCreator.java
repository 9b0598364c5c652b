/*
 * Rebuilds a zzbc request from a parcel, reading headers in a loop until the read position reaches
 * end. A header mapped to 1 supplies the PendingIntent through its CREATOR, and one mapped to 2
 * supplies the binder. Any other header goes to the fallback call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzbc;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.K(parcel);
		IBinder binder = null;
		// A field absent from the parcel stays null here, and zzbc is then built with that null.
		PendingIntent pendingIntent = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.B(parcel);
			switch (SafeParcelReader.w(header)) {
				case 1:
					pendingIntent = (PendingIntent) SafeParcelReader.p(parcel, header, PendingIntent.CREATOR);
					break;
				case 2:
					binder = SafeParcelReader.C(parcel, header);
					break;
				default:
					SafeParcelReader.J(parcel, header);
					break;
			}
		}
		SafeParcelReader.v(parcel, end);
		return new zzbc(pendingIntent, binder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzbc[size];
	}
}
