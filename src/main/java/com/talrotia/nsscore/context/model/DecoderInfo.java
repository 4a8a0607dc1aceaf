package com.talrotia.nsscore.context.model;

import java.util.List;

/**
 * How one field is decoded: its id, the server fields it is built from (null: the field itself),
 * its output name and type, and the decoder.
 */
public class DecoderInfo {

	public String _id;
	public List<String> _sources;
	public String _name;
	public String _type;
	public Decoder _decoder;

	public DecoderInfo(String id, List<String> sources, String name, String type, Decoder decoder) {
		_id = id;
		_sources = sources;
		_name = name;
		_type = type;
		_decoder = decoder;
	}

	public String getId() {
		return _id;
	}

	public List<String> getSources() {
		return _sources;
	}

	public String getName() {
		return _name;
	}

	public String getType() {
		return _type;
	}

	public Decoder getDecoder() {
		return _decoder;
	}
}
