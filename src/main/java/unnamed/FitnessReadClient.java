/*
 * Google API client bound to FitnessApi.API for reading fitness data. readData hands b() and the
 * data type to a shared DataConverterImpl and wraps the returned value as a ReadResultTask.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.fitness.data.DataType;

public class FitnessReadClient extends com.google.android.gms.common.api.b {
    public static final DataTypeReader converter = new DataConverterImpl();

    public FitnessReadClient(Activity activity, com.google.android.gms.common.api.a_2.d.a_3 options) {
        super(activity, FitnessApi.API, options, com.google.android.gms.common.api.b.a_2.c);
    }

    public ReadResultTask readData(DataType dataType) {
        return TaskUtils.toTask(converter.readData(b(), dataType));
    }
}
