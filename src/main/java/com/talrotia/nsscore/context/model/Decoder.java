/*
 * Holds an NssCoreContext through getContext and setContext. It declares four decode entry points:
 * one for a list of codes, and one each for raw, snapshot and stream RawData. Each takes an
 * exchange code and yields NssData.
 */
package com.talrotia.nsscore.context.model;

import app.feed.ContextAware;

import java.util.List;

public class Decoder extends ContextAware {

	public NssCoreContext _context;

	public NssCoreContext getContext() {
		return _context;
	}

	public void setContext(NssCoreContext context) {
		_context = context;
	}

	public NssData decodeList(String exchange, String code, List<String> list,
			boolean flag, String value) {
		return null;
	}

	public NssData decodeRaw(String exchangeCode, RawData raw) {
		return null;
	}

	public NssData decodeSnapshot(String exchangeCode, RawData raw) {
		return null;
	}

	public NssData decodeStream(String exchangeCode, RawData raw) {
		return null;
	}

}
