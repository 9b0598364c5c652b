/*
 * Chart data provider that also exposes candle-chart data through getCandleData.
 */
package unnamed;

public interface CandleDataProvider extends ChartDataProvider {
    CandleChartData getCandleData();
}
