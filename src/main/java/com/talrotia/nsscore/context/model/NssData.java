package com.talrotia.nsscore.context.model;

/**
 * One decoded value of a field: what a decoder produces and storage keeps per code and field.
 */
public class NssData {

	public Object _data;
	public String _fieldID;
	public String _name;
	public boolean _ready;
	public boolean _snapshot;
	public long _lastUpdate;

	public NssData() {
	}

	public NssData(Object data) {
		_data = data;
	}

	public Object getData() {
		return _data;
	}

	public void setData(Object data) {
		_data = data;
	}

	public String getFieldID() {
		return _fieldID;
	}

	public void setFieldID(String fieldID) {
		_fieldID = fieldID;
	}

	/**
	 * The output name of the field's decoder, e.g. "nominal" or "minutebar".
	 */
	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public boolean getReady() {
		return _ready;
	}

	public void setReady(boolean ready) {
		_ready = ready;
	}

	public boolean isSnapshot() {
		return _snapshot;
	}

	public void setSnapshot(boolean snapshot) {
		_snapshot = snapshot;
	}

	public long getLastUpdate() {
		return _lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		_lastUpdate = lastUpdate;
	}
}
