package com.talrotia.nsscore.context.model;

/**
 * How many subscribers share one code.
 */
public class DataState {

	public int _count;

	public int getCount() {
		return _count;
	}

	public void setCount(int count) {
		_count = count;
	}
}
