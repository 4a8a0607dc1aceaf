/*
 * Bundles one sort result: the current code list, the codes added and removed, the entries whose
 * positions changed, server timestamps and a full list size. All of these go to a single
 * constructor and are read back through getters.
 */
package com.talrotia.nsscore.context.model;

import java.util.ArrayList;
import java.util.List;

public class SortDataModel {


    /**
     * These empty ArrayList initializers never survive construction, because the only constructor
     * assigns every list field and may assign null.
     */
    public List<String> codeList = new ArrayList<>();
    public List<String> addList = new ArrayList<>();
    public List<String> removeList = new ArrayList<>();
    public List<String> serverTimestamps;
    /**
     * Stored apart from codeList with no check between them, so it need not equal codeList.size().
     */
    public int fullListSize;
    public List<SortChanged> changedList = new ArrayList<>();


    public List<String> getAddList() {
        return addList;
    }

    public List<SortChanged> getChangedList() {
        return changedList;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public int getFullListSize() {
        return fullListSize;
    }

    public List<String> getRemoveList() {
        return removeList;
    }

    public List<String> getServerTimestamps() {
        return serverTimestamps;
    }

    public SortDataModel(List<String> codeList, List<String> addList, List<String> removeList, List<SortChanged> changedList,
                         List<String> serverTimestamps,int fullListSize) {
        // Each list is kept as passed in, not copied, so the caller and this model share the same
        // list objects.
        this.codeList = codeList;
        this.addList = addList;
        this.removeList = removeList;
        this.changedList = changedList;
        this.fullListSize = fullListSize;
        this.serverTimestamps = serverTimestamps;
    }


}
