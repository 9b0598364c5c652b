package unnamed;

/**
 * MPAndroidChart's line-chart data base under the obfuscated name BabyTrendFragment declares its
 * LineData with (the library is not served; part of the replacement in
 * stubs/com/github/mikephil/charting).
 */
public abstract class lk extends ChartDataBase {

    protected lk(com.github.mikephil.charting.data.LineDataSet... dataSets) {
        super(dataSets);
    }
}
