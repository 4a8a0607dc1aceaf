package com.talrotia.nsscore.context.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields a ranking is sorted by, in order, each with its direction.
 */
public class SortOrder {

	public List<SortField> _fields = new ArrayList<>();

	public void addSortField(String fieldId, String order) {
		SortField field = new SortField();
		field.setFieldId(fieldId);
		field.setOrder(order);
		_fields.add(field);
	}

	public List<SortField> getFields() {
		return _fields;
	}
}
