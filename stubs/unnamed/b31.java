package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * The chart's ChartValueSelectedListener under the other obfuscated name that CurveBoundaryFragment
 * implements, whose highlight type is cf0.
 */
public interface b31 extends ChartValueSelectedListener {

    void onValueSelected(Entry e, cf0 h);

    @Override
    default void onValueSelected(Entry e, Highlight h) {
        onValueSelected(e, new cf0(h));
    }
}
