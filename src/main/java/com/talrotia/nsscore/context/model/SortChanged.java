/*
 * Records one sorted entry's value with its from and to positions. The value can be replaced
 * through setValue, while the positions have no setters.
 */
package com.talrotia.nsscore.context.model;

public class SortChanged {

    public String _value;

    public String getValue() {
        return _value;
    }

    public int getFrom() {
        return _from;
    }

    public int getTo() {
        return _to;
    }

    public int _from;

    public int _to;

    public SortChanged(String value, int from, int to) {
        this._value = value;
        this._from = from;
        this._to = to;
    }

    public void setValue(String value) {
        _value = value;
    }

}
