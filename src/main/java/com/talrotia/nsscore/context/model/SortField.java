/*
 * Holds a field id and a sort order, both strings. There is no explicit constructor, so both start
 * null until the setters run.
 */
package com.talrotia.nsscore.context.model;

public class SortField {

	public String _fieldId;

	public String _order;

	public String getFieldId() {
		return _fieldId;
	}

	public String getOrder() {
		return _order;
	}

	public void setFieldId(String fieldId) {
		this._fieldId = fieldId;
	}

	public void setOrder(String order) {
		this._order = order;
	}


}
