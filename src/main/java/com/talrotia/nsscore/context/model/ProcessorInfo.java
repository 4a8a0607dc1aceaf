/*
 * Binds a parser name and an id to a fallback Processor returned by ifAbsent.
 */
package com.talrotia.nsscore.context.model;

public class ProcessorInfo {

	public String _parser;

	public Processor _ifAbsent;

	public String _id;

	public String getId() {
		return _id;
	}

	public String getParser() {
		return _parser;
	}

	public Processor ifAbsent() {
		return _ifAbsent;
	}

	/**
	 * Parser and id are both strings, so swapping them still compiles; keep the order parser, id,
	 * processor.
	 */
	public ProcessorInfo(String parser, String id, Processor ifAbsent) {
		this._parser = parser;
		this._ifAbsent = ifAbsent;
		this._id = id;
	}
}
