/*
 * Rebuilds an AuthAccountRequest from a safe-parcel encoded Parcel. createFromParcel reads the
 * object header, walks the tagged fields by id until the recorded end, and passes the collected
 * values to the constructor. newArray supplies the typed array that the Parcelable contract
 * requires.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the data position where this object's fields stop. Both the
        // loop and the final check measure against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults, so a request without ids 4 or 5
        // carries null rather than zero.
        int version = 0;
        Account account = null;
        Integer field4Value = null;
        Integer field5Value = null;
        Scope[] scopes = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 4:
                    field4Value = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 5:
                    field5Value = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 6:
                    account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by the size in its header, so parcels with extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must end exactly at the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthAccountRequest(version, binder, scopes, field4Value, field5Value, account);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AuthAccountRequest[i];
    }
}
