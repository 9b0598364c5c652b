package unnamed;

import com.github.mikephil.charting.data.LineDataSet;

/**
 * The chart LineData under the other obfuscated name that CurveBoundaryFragment uses.
 */
public class qq0 extends LineData {

    public qq0(LineDataSet... dataSets) {
        super(dataSets);
    }
}
