package unnamed;

import com.github.mikephil.charting.data.LineDataSet;

/**
 * MPAndroidChart's LineData as this app's build named it (the library is not served; this is part
 * of the replacement in stubs/com/github/mikephil/charting): the data of a LineChart.
 */
public class LineData extends lk {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
