package app.quote.request2;

import app.market.Market;

import java.util.List;

/**
 * Receives chart data of a chart controller.
 */
public interface ChartCallback {
    void onChartData(List data, Market market, int requestId);
}
