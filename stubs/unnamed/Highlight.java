package unnamed;

/**
 * MPAndroidChart's Highlight as this app's build named it (the library is not served; this is part
 * of the replacement in stubs/com/github/mikephil/charting): the point of a data set that the
 * user tapped, which the chart marks and hands to its ChartValueSelectedListener.
 */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
