/*
 * A mutable holder of parameters for a ranking-list subscription. It is built from public fields
 * with defaults and three constructors, and each constructor overwrites a different subset of
 * those fields. The shortest constructor sets only the list type, subscriber name, view model and
 * market. The other two also set the sort, quote-field, paging and filter settings, and they
 * differ only in whether reqId is taken from the caller or left at 0.
 */
package com.talrotia.datacorelibrary.model;

import com.talrotia.nsscore.constants.UserMarket;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRankingListParametersModel {
    /**
     * Every constructor assigns this field, so the initializer value never survives construction,
     * and a null argument is stored as is.
     */
    public ListType listType = ListType.Stock_HK;
    /**
     * Only the third constructor sets this, so objects built by the other two always carry 0.
     */
    public int reqId = 0;
    /**
     * Typed as Object, so any value can be passed. The empty-string default remains only under the
     * four-argument constructor.
     */
    public Object listTypeItem = "";
    public String subscriberName = "SubscribeListTypeParametersModelDefaultSubscriberName";
    public IDataModel viewModel = null;
    public UserMarket subscriberMarket = UserMarket.HK;
    public String sortCode = "";
    public String sortField = "";
    /**
     * Each instance starts with its own empty list. The longer constructors replace it with the
     * caller's list reference rather than a copy, so later changes by the caller show up here.
     */
    public List<String> quoteFields = new ArrayList<>();
    public String sortOrder = "";
    public int startIndex = 0;
    /**
     * Stays 0 under the four-argument constructor, so no record count is requested unless a longer
     * constructor is used.
     */
    public int numRecords = 0;
    public List<String> filters = new ArrayList<>();
    public boolean isSortOnly = false;

    /**
     * Sets only the four identity fields. Sort codes, quote fields, paging and filters keep their
     * defaults: empty strings, empty lists, 0 and false.
     */
    public SubscribeRankingListParametersModel(ListType listType, String subscriberName, IDataModel viewModel, UserMarket subscriberMarket) {
        this.listType = listType;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.subscriberMarket = subscriberMarket;
    }

    /**
     * Identical to the third constructor except that reqId is not a parameter and keeps its
     * default of 0.
     */
    public SubscribeRankingListParametersModel(ListType listType, Object listTypeItem, String subscriberName, IDataModel viewModel, UserMarket subscriberMarket,
                                               String sortCode, String sortField, List<String> quoteFields, String sortOrder, int startIndex, int numRecords, List<String> filters,
                                               boolean isSortOnly) {
        this.listType = listType;
        this.listTypeItem = listTypeItem;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.subscriberMarket = subscriberMarket;
        this.sortCode = sortCode;
        this.sortField = sortField;
        this.quoteFields = quoteFields;
        this.sortOrder = sortOrder;
        this.startIndex = startIndex;
        this.numRecords = numRecords;
        this.filters = filters;
        this.isSortOnly = isSortOnly;
    }

    public SubscribeRankingListParametersModel(ListType listType, int reqId, Object listTypeItem, String subscriberName, IDataModel viewModel, UserMarket subscriberMarket,
                                               String sortCode, String sortField, List<String> quoteFields, String sortOrder, int startIndex, int numRecords, List<String> filters,
                                               boolean isSortOnly) {
        this.listType = listType;
        this.reqId = reqId;
        this.listTypeItem = listTypeItem;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.subscriberMarket = subscriberMarket;
        this.sortCode = sortCode;
        this.sortField = sortField;
        this.quoteFields = quoteFields;
        this.sortOrder = sortOrder;
        this.startIndex = startIndex;
        this.numRecords = numRecords;
        this.filters = filters;
        this.isSortOnly = isSortOnly;
    }
}
