/*
 * Parcelable creator that rebuilds a DataReadResult from a Parcel in safe-parcel form. It reads
 * field headers until the parcel position reaches the bound from K, then switches on w of each
 * header to choose the target. Ids 1 and 3 fill two lists of data sets, 2 reads a Status, 5 an int
 * result code and 6 a list of DataSource objects. Any other id, including 4, goes to J. After the
 * loop the bound is passed to v before the result is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;

public final class DataReadResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readBeginPosition = SafeParcelReader.K(parcel);
        // Both lists start empty and stay empty when their fields are absent.
        ArrayList rawDataSets = new ArrayList();
        ArrayList dataSets = new ArrayList();
        // Absent fields leave the code at 0 and the status and source list null, and these
        // defaults go into the result as they are.
        int resultCode = 0;
        Status readStatus = null;
        ArrayList sourceList = null;
        while (parcel.dataPosition() < readBeginPosition) {
            int fieldId = SafeParcelReader.B(parcel);
            switch (SafeParcelReader.w(fieldId)) {
                case 1:
                    SafeParcelReader.F(parcel, fieldId, rawDataSets, getClass().getClassLoader());
                    break;
                case 2:
                    readStatus = (Status) SafeParcelReader.p(parcel, fieldId, Status.CREATOR);
                    break;
                case 3:
                    SafeParcelReader.F(parcel, fieldId, dataSets, getClass().getClassLoader());
                    break;
                case 5:
                    resultCode = SafeParcelReader.D(parcel, fieldId);
                    break;
                case 6:
                    sourceList = SafeParcelReader.u(parcel, fieldId, DataSource.CREATOR);
                    break;
                default:
                    SafeParcelReader.J(parcel, fieldId);
                    break;
            }
        }
        SafeParcelReader.v(parcel, readBeginPosition);
        return new DataReadResult(rawDataSets, readStatus, dataSets, resultCode, sourceList);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a DataReadResult array rather than Object[], so typed array creation through the
        // creator works.
        return new DataReadResult[size];
    }
}
