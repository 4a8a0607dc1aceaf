/*
 * Declares integer event codes for quote, chart and sorted-quote data, plus an AppEvent subclass
 * that carries one of them. Each code comes from AppEvent.getEventCode with its own name when the
 * class is initialized. The constructors pass their arguments unchanged to AppEvent.
 */
package com.talrotia.nsscore.events;

import app.event.AppEvent;

public class DataEvent extends AppEvent {
    //Data Received
    public static final int QuoteDataReceived = AppEvent.getEventCode("QuoteDataReceived"),
            ChartDataReceived = AppEvent.getEventCode("ChartDataReceived"),
            SortQuoteDataReceived = AppEvent.getEventCode("SortQuoteDataReceived"),
    //Data Subscribing
    QuoteDataSubscribe = AppEvent.getEventCode("QuoteDataSubscribe"),
            ChartDataSubscribe = AppEvent.getEventCode("ChartDataSubscribe"),
            SortQuoteDataSubscribe = AppEvent.getEventCode("SortQuoteDataSubscribe"),
    //Data Resubscribing
    QuoteDataResubscribe = AppEvent.getEventCode("QuoteDataResubscribe"),
            ChartDataResubscribe = AppEvent.getEventCode("ChartDataResubscribe"),
            SortQuoteDataResubscribe = AppEvent.getEventCode("SortQuoteDataResubscribe"),
    //Data Unsubscribing
    QuoteDataUnsubscribe = AppEvent.getEventCode("QuoteDataUnsubscribe"),
            ChartDataUnsubscribe = AppEvent.getEventCode("ChartDataUnsubscribe"),
            SortQuoteDataUnsubscribe = AppEvent.getEventCode("SortQuoteDataUnsubscribe");

    public DataEvent(int eventCode, String source, String description, Object data)
    {
        super(eventCode, source, description, data);
    }

    /**
     * Adds timeToLive, which goes straight to AppEvent.
     */
    public DataEvent(int eventCode, String source, String description, Object data, int timeToLive)
    {
        super(eventCode, source, description, data, timeToLive);
    }
}
