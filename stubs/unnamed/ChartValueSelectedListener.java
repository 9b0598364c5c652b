package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * MPAndroidChart's OnChartValueSelectedListener as this app's build named it (the library is not
 * served; this is part of the replacement in stubs/com/github/mikephil/charting): told when a tap
 * highlights a point of the chart, or clears the highlight.
 */
public interface ChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
