/*
 * Chart renderer for a CombinedChart that also answers highlight queries; a lookup clears the
 * earlier highlight results and then reads the chart's combined data.
 */
package unnamed;

import java.util.List;

public class CombinedChartRenderer extends ChartRendererBase implements HighlightProvider {
    public ChartDataSet highlighter;

    public CombinedChartRenderer(CombinedChart chart, BarDataProvider barProvider) {
        super(chart);

        barProvider.getBarData();
        highlighter = null;
    }

    @Override
    public List getHighlightsAt(float x, float y, float distance) {
        highlights.clear();
        ((CombinedChart) chart).getCombinedData();
        throw null;
    }

}
