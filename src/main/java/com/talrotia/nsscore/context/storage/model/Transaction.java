/*
 * Holds a mutable candle or trade record with boxed fields, so any value can be null where none
 * was given. The seven-argument constructor fills the times, prices and volume and starts the
 * display time equal to the group time. _transNo stays null unless it is set afterwards. The
 * week-chart test reads candles of this type back from storage and checks their high, low and
 * close.
 */
package com.talrotia.nsscore.context.storage.model;

/**
 * One chart candle (or one trade for tick charts). The field names are the JSON names the
 * library reads back after a Gson round trip.
 */
public class Transaction {
    /**
     * Every field is boxed, so a getter may return null, and unboxing that into a primitive throws
     * NullPointerException.
     */
    public Long _timestamp;
    public Double _open;
    public Double _high;
    public Double _low;
    public Double _close;
    public Double _volume;
    public Long _groupTimestamp;
    public Long _transNo;
    public Long _displayTimestamp;

    /**
     * Leaves every field null.
     */
    public Transaction() {
    }

    public Transaction(Long timestamp, Double open, Double high, Double low, Double close, Double volume, Long groupTimestamp) {
        _timestamp = timestamp;
        _open = open;
        _high = high;
        _low = low;
        _close = close;
        _volume = volume;
        _groupTimestamp = groupTimestamp;
        // The display time starts as the group time; setDisplayTimestamp can later move it without
        // changing the grouping.
        _displayTimestamp = groupTimestamp;
    }

    public Long getTimestamp() { return _timestamp; }
    public void setTimestamp(Long timestamp) { _timestamp = timestamp; }
    public Double getOpen() { return _open; }
    public Double getHigh() { return _high; }
    public Double getLow() { return _low; }
    public Double getClose() { return _close; }
    public Double getVolume() { return _volume; }
    public Long getGroupTimestamp() { return _groupTimestamp; }
    public void setGroupTimestamp(Long groupTimestamp) { _groupTimestamp = groupTimestamp; }
    public Long getTransNo() { return _transNo; }
    public void setTransNo(Long transNo) { _transNo = transNo; }
    public Long getDisplayTimestamp() { return _displayTimestamp; }
    public void setDisplayTimestamp(Long displayTimestamp) { _displayTimestamp = displayTimestamp; }
}
