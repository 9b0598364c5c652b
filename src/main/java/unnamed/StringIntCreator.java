/*
 * Builds a zzv from a Parcel, reading entries while the parcel position is below the bound
 * returned by K. For each header, the id from w picks the target: 1 fills the int through D, 2
 * fills the string through q, and any other id goes to J. Absent entries leave the int at 0 and
 * the string null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzv;

public final class StringIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.K(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.B(parcel);
            int fieldId = SafeParcelReader.w(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.J(parcel, header);
                } else {
                    str = SafeParcelReader.q(parcel, header);
                }
            } else {
                i = SafeParcelReader.D(parcel, header);
            }
        }
        SafeParcelReader.v(parcel, end);
        return new zzv(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }
}
