/*
 * Holds a server time and a drift as two longs. The constructor sets them together and the setters
 * change them one at a time.
 */
package com.talrotia.nsscore.context.model;

public class NssTime {
	public long _serverTime;
	public long _drift;

	public long getServerTime() {
		return _serverTime;
	}

	public long getDrift() {
		return _drift;
	}

	public void setServerTime(long serverTime) {
		this._serverTime = serverTime;
	}

	public void setDrift(long drift) {
		this._drift = drift;
	}

	public NssTime(long serverTime, long drift) {
		this._serverTime = serverTime;
		this._drift = drift;
	}

}
