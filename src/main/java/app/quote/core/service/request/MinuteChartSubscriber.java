package app.quote.core.service.request;

import app.quote.request2.QuoteParams;

/**
 * The chart subscriber of intraday (minute) candles: a live quote of the chart field of a code.
 */
public class MinuteChartSubscriber extends QuoteParams {
    public MinuteChartSubscriber(String key) {
        super(key);
    }
}
