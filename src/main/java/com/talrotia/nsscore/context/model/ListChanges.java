/*
 * Records one list update as the new list, the old list and the ListItemChanges between them.
 */
package com.talrotia.nsscore.context.model;

import java.util.List;

public class ListChanges {

	public List<String> _newList;

	public List<String> _oldList;

	public List<ListItemChanges> _ord;

	public List<String> getNewList() {
		return _newList;
	}

	public List<String> getOldList() {
		return _oldList;
	}

	public List<ListItemChanges> getOrd() {
		return _ord;
	}

	/**
	 * The lists are stored as given, not copied, so later edits by the caller show through the
	 * getters.
	 */
	public ListChanges(List newList, List oldList, List<ListItemChanges> ord) {
		this._newList = newList;
		this._oldList = oldList;
		this._ord = ord;
	}


}
