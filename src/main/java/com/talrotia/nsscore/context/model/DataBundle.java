/*
 * Pairs a code, set at construction, with a public map of string fields.
 */
package com.talrotia.nsscore.context.model;

import java.util.Map;

public class DataBundle {

	public String _code;
	public Map<String, String> fields;

	public void add(String key, String value) {
	}

	public DataBundle(String code) {
		_code = code;
	}

}
