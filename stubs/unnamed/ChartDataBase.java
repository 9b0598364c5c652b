package unnamed;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MPAndroidChart's ChartData as this app's build named it (the library is not served; this is part
 * of the replacement in stubs/com/github/mikephil/charting): the data sets a chart shows, their
 * x and y extremes, and how point values are labelled. Obfuscated names as the app calls them:
 * h = getDataSets, n = getXMax, u = setDrawValues, v = setValueFormatter, w = setValueTextSize
 * (for every set), x = setValueTypeface.
 */
public abstract class ChartDataBase {

    private final List<LineDataSet> dataSets;
    private boolean drawValues = true;
    private AxisValueFormatter valueFormatter;
    private Typeface valueTypeface;

    protected ChartDataBase(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> h() {
        return dataSets;
    }

    public float n() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }

    public void u(boolean enabled) {
        drawValues = enabled;
    }

    public void v(AxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void w(float size) {
        for (LineDataSet set : dataSets) {
            set.l(size);
        }
    }

    public void x(Typeface typeface) {
        valueTypeface = typeface;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min;
    }

    /**
     * The smallest y of the sets scaled by the given axis; Float.MAX_VALUE when none is.
     */
    public float getYMin(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            if (set.getAxisDependency() == dependency) {
                for (Entry e : set.getEntries()) {
                    min = Math.min(min, e.c());
                }
            }
        }
        return min;
    }

    /**
     * The largest y of the sets scaled by the given axis; -Float.MAX_VALUE when none is.
     */
    public float getYMax(YAxis.AxisDependency dependency) {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            if (set.getAxisDependency() == dependency) {
                for (Entry e : set.getEntries()) {
                    max = Math.max(max, e.c());
                }
            }
        }
        return max;
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    public void clearValues() {
        dataSets.clear();
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public AxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
