/*
 * Rebuilds a zzai request from a parcel, reading headers in a loop until the read position reaches
 * end; a header mapped to 1 supplies the binder, and any other header goes to the fallback call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzai;

public final class BinderRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.K(parcel);
		// Left null when no header maps to 1, and zzai is then built with null.
		IBinder binder = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.B(parcel);
			if (SafeParcelReader.w(header) != 1) {
				SafeParcelReader.J(parcel, header);
			} else {
				binder = SafeParcelReader.C(parcel, header);
			}
		}
		SafeParcelReader.v(parcel, end);
		return new zzai(binder);
	}

	@Override
	public final Object[] newArray(int size) {
		return new zzai[size];
	}
}
