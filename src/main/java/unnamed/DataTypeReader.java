/*
 * Contract for reading data of a given fitness DataType through the given api object, returning a
 * DataReadResult2.
 */
package unnamed;

import com.google.android.gms.fitness.data.DataType;

public interface DataTypeReader {
    DataReadResult2 readData(com.google.android.gms.common.api.c client, DataType dataType);
}
