/*
 * Groups a field ID, a name and a unique ID with a Decoder returned by ifAbsent. The constructor
 * sets all four, but the fields are public and can also be reassigned directly.
 */
package com.talrotia.nsscore.context.model;

public class AsaDecoder {

	public String _mFieldID;
	public String _mName;
	public String _mUniqueID;
	public Decoder _addIfAbsent;

	public String getFieldID() {
		return _mFieldID;
	}

	public String getName() {
		return _mName;
	}

	public String getUniqueId() {
		return _mUniqueID;
	}

	public Decoder ifAbsent() {
		return _addIfAbsent;
	}

	public AsaDecoder(String fieldID, String name, String uniqueID, Decoder ifAbsent) {
		this._mFieldID = fieldID;
		this._mName = name;
		this._mUniqueID = uniqueID;
		this._addIfAbsent = ifAbsent;
	}

}
