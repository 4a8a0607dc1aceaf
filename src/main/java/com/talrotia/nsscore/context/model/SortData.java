package com.talrotia.nsscore.context.model;

import java.util.List;

/**
 * One ranking update: the ranked codes with what changed since the previous update.
 */
public class SortData {

	public SortDataModel _sortCodes;

	public SortData(SortDataModel sortCodes) {
		_sortCodes = sortCodes;
	}

	public SortDataModel getSortCodes() {
		return _sortCodes;
	}

	public List<String> getServerTimestamps() {
		return _sortCodes.getServerTimestamps();
	}

	public int getFullListSize() {
		return _sortCodes.getFullListSize();
	}
}
