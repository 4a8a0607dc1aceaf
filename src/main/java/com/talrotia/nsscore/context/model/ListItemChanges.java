/*
 * Describes one list entry by its value and two int positions, from and to, all set at
 * construction.
 */
package com.talrotia.nsscore.context.model;

public class ListItemChanges {

	public String _value;

	public int _from;

	public int _to;

	public String getValue() {
		return _value;
	}

	public int getFrom() {
		return _from;
	}

	public int getTo() {
		return _to;
	}

	public ListItemChanges(String value, int from, int to) {
		this._value = value;
		this._from = from;
		this._to = to;
	}


}
