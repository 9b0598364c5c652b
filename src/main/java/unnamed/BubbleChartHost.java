/*
 * Chart host contract that also supplies the bubble data to draw.
 */
package unnamed;

public interface BubbleChartHost extends AxisChartHost {
    BubbleChartData getBubbleData();
}
