/*
 * Carries a close code with a text reason; the constructor sets both, and the setters can change
 * them later.
 */
package com.talrotia.nsscore.context.model;

public class NssCloseReason {
	public int _code;
	public String _reason;

	public int getCode() {
		return _code;
	}

	public String getReason() {
		return _reason;
	}

	public void setCode(int code) {
		this._code = code;
	}

	public void setReason(String reason) {
		this._reason = reason;
	}

	public NssCloseReason(int code, String reason) {
		this._code = code;
		this._reason = reason;
	}
	
}
