/*
 * Renders horizontally laid out bars, deciding from the visible-entry limit whether value labels
 * may be drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class HorizontalBarsRenderer extends BaseBarRenderer {
    public RectF shadowBuffer = new RectF();

    public HorizontalBarsRenderer(BarDataSource barDataSource, ChartAnimation animation, ChartViewport viewport) {
        super(barDataSource, animation, viewport);
        // Labels are left-aligned, so text starts at its anchor point and extends to the right.
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void drawLabels(Canvas canvas) {
        if (canDrawLabels(this.chart)) {
            this.chart.getBarData();
            throw null;
        }
    }

    @Override
    public void prepareBuffers() {
        this.chart.getBarData();
        throw null;
    }

    @Override
    public boolean canDrawLabels(ChartHost chartHost) {
        // Labels are allowed only while total entries stay below the maximum visible count times
        // ChartScale.value(). For example, a maximum of 100 at scale 1 allows up to 99 entries.
        return chartHost.getData().countEntries() < chartHost.getMaxVisibleCount() * ChartScale.value();
    }
}
