package com.talrotia.nsscore.context.model;

/**
 * One undecoded value from the server: the code it belongs to, the field it is decoded as, the
 * server field it came in and the text itself.
 */
public class RawData {

	public String _code;
	public String _fieldID;
	public String _serverFieldId;
	public Object _data;
	public boolean _snapshot;

	public RawData(String code) {
		_code = code;
	}

	public String getCode() {
		return _code;
	}

	public String getFieldID() {
		return _fieldID;
	}

	public void setFieldID(String fieldID) {
		_fieldID = fieldID;
	}

	public String getServerFieldId() {
		return _serverFieldId;
	}

	public void setServerFieldId(String serverFieldId) {
		_serverFieldId = serverFieldId;
	}

	public Object getData() {
		return _data;
	}

	public void setData(Object data) {
		_data = data;
	}

	public boolean isSnapshot() {
		return _snapshot;
	}

	public void setSnapshot(boolean snapshot) {
		_snapshot = snapshot;
	}
}
