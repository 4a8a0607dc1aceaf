package app.quote.core.service.request;

import app.quote.request2.QuoteParams;

/**
 * The chart subscriber of daily, weekly and monthly candles: a live quote of the chart field of a code.
 */
public class DayChartSubscriber extends QuoteParams {
    public DayChartSubscriber(String key) {
        super(key);
    }
}
