/*
 * A mutable record of a subscription request, held as public fields and told apart by the int
 * whatSubscription. Four constructors fill different groups of fields. The full constructor sets
 * everything except customCodes. The basic one sets codes, field ids, domain, path and extraInfo.
 * The chart constructor adds the chart settings but leaves domain, path and extraInfo empty. The
 * ranking constructor sets sort, paging, filter and customCodes but leaves stockCodeList and
 * fieldIdList empty. Any field a constructor skips keeps its initializer value, so a reader must
 * know which constructor built an instance to tell a default from a chosen value.
 */
package com.talrotia.datacorelibrary.model;

import com.talrotia.nsscore.constants.UserMarket;

import java.util.ArrayList;
import java.util.List;

public class WaitSubscriptionModel {
    public int whatSubscription = 0;
    public String subscriberName = "";
    public IDataModel viewModel;
    public UserMarket userMarket = UserMarket.US_CORE;
    public List<String> stockCodeList = new ArrayList<>();
    public List<String> fieldIdList = new ArrayList<>();
    public String domain = "";
    public String path = "";
    public String extraInfo = "";
    public boolean isSnapshotSubscriber;
    /**
     * Only the ranking constructor assigns this. The other three, including the full constructor,
     * leave it as an empty list.
     */
    public List<String> customCodes = new ArrayList<>();

    public String code = "";
    /**
     * The basic and chart constructors keep this -1 default, which differs from the 0 used in
     * SubscribeRankingListParametersModel.
     */
    public int reqId = -1;
    public List<String> quoteFields = new ArrayList<>();
    public List<String> sortFields = new ArrayList<>();
    public String sortOrder = "";
    public int startIdx = 0;
    /**
     * The basic and chart constructors keep this at 9999. The full and ranking constructors take
     * the caller's value, including 0.
     */
    public int numRecords = 9999;
    public List<String> filters = new ArrayList<>();
    public boolean isSortOnly = false;
    public boolean isCommonIndustrySort = false;

    // Chart
    public String chartDataPeriod = "";
    /**
     * Remains 0 for instances built by the basic or ranking constructors.
     */
    public int chartDataRange = 0;
    public String chartDataType = "";
    public String chartSession = "";
    public boolean chartSessionCombine = false;
    public boolean isTradingDayOnly = false;
    public boolean isDelay = false;
    /**
     * Each instance starts with its own new ChartTiOptions. The chart and full constructors
     * replace it with the caller's reference, which may be null, while the basic and ranking
     * constructors keep the fresh one.
     */
    public ChartTiOptions chartTiOptions = new ChartTiOptions();

    /**
     * Assigns every field except customCodes, so customCodes stays an empty list even when filters
     * and sort fields are supplied. List arguments are stored by reference, not copied.
     */
    public WaitSubscriptionModel(int whatSubscription, String subscriberName, IDataModel viewModel, UserMarket userMarket, List<String> stockCodeList, List<String> fieldIdList, String domain, String path, String extraInfo, boolean isSnapshotSubscriber, boolean isCommonIndustrySort, String chartDataPeriod, int chartDataRange, String chartDataType, String chartSession,
                                 boolean chartSessionCombine, boolean isTradingDayOnly, boolean isDelay, ChartTiOptions chartTiOptions, String code, int reqId, List<String> quoteFields, List<String> sortFields, String sortOrder, int startIdx, int numRecords, List<String> filters, boolean isSortOnly) {
        this.whatSubscription = whatSubscription;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.userMarket = userMarket;
        this.stockCodeList = stockCodeList;
        this.fieldIdList = fieldIdList;
        this.domain = domain;
        this.path = path;
        this.extraInfo = extraInfo;
        this.isSnapshotSubscriber = isSnapshotSubscriber;
        this.isCommonIndustrySort = isCommonIndustrySort;
        this.chartDataPeriod = chartDataPeriod;
        this.chartDataRange = chartDataRange;
        this.chartDataType = chartDataType;
        this.chartSession = chartSession;
        this.chartSessionCombine = chartSessionCombine;
        this.isTradingDayOnly = isTradingDayOnly;
        this.isDelay = isDelay;
        this.chartTiOptions = chartTiOptions;
        this.code = code;
        this.reqId = reqId;
        this.quoteFields = quoteFields;
        this.sortFields = sortFields;
        this.sortOrder = sortOrder;
        this.startIdx = startIdx;
        this.numRecords = numRecords;
        this.filters = filters;
        this.isSortOnly = isSortOnly;
    }

    /**
     * Covers only the shared identity fields and the code, field, domain, path and extraInfo
     * group. All sort and chart fields keep defaults, for example reqId -1 and numRecords 9999.
     */
    public WaitSubscriptionModel(int whatSubscription, String subscriberName, IDataModel viewModel, UserMarket userMarket, List<String> stockCodeList, List<String> fieldIdList, String domain, String path, String extraInfo, boolean isSnapshotSubscriber) {
        this.whatSubscription = whatSubscription;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.userMarket = userMarket;
        this.stockCodeList = stockCodeList;
        this.fieldIdList = fieldIdList;
        this.domain = domain;
        this.path = path;
        this.extraInfo = extraInfo;
        this.isSnapshotSubscriber = isSnapshotSubscriber;
    }

    /**
     * The chart form takes no domain, path or extraInfo, so those stay empty strings. The ranking
     * fields also keep their defaults: code "", reqId -1, startIdx 0 and numRecords 9999.
     */
    public WaitSubscriptionModel(int whatSubscription, String subscriberName, IDataModel viewModel, UserMarket userMarket, List<String> stockCodeList, List<String> fieldIdList, String chartDataPeriod, int chartDataRange,
                                 String chartDataType, String chartSession, boolean chartSessionCombine, boolean isTradingDayOnly, boolean isDelay, ChartTiOptions chartTiOptions, boolean isSnapshotSubscriber) {
        this.whatSubscription = whatSubscription;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.userMarket = userMarket;
        this.stockCodeList = stockCodeList;
        this.fieldIdList = fieldIdList;
        this.chartDataPeriod = chartDataPeriod;
        this.chartDataRange = chartDataRange;
        this.chartDataType = chartDataType;
        this.chartSession = chartSession;
        this.chartSessionCombine = chartSessionCombine;
        this.isTradingDayOnly = isTradingDayOnly;
        this.isDelay = isDelay;
        this.chartTiOptions = chartTiOptions;
        this.isSnapshotSubscriber = isSnapshotSubscriber;
    }

    /**
     * The ranking form leaves stockCodeList, fieldIdList and extraInfo at their empty defaults and
     * leaves all chart fields at their defaults. It is the only constructor that stores
     * customCodes.
     */
    public WaitSubscriptionModel(int whatSubscription, String subscriberName, IDataModel viewModel, UserMarket userMarket, String domain, String path, String code, int reqId, List<String> quoteFields, List<String> sortFields, String sortOrder, int startIdx, int numRecords, List<String> filters, List<String> customCodes, boolean isSortOnly, boolean isSnapshotSubscriber, boolean isCommonIndustrySort) {
        this.whatSubscription = whatSubscription;
        this.subscriberName = subscriberName;
        this.viewModel = viewModel;
        this.userMarket = userMarket;
        this.domain = domain;
        this.path = path;
        this.code = code;
        this.reqId = reqId;
        this.quoteFields = quoteFields;
        this.sortFields = sortFields;
        this.sortOrder = sortOrder;
        this.startIdx = startIdx;
        this.numRecords = numRecords;
        this.filters = filters;
        this.customCodes = customCodes;
        this.isSortOnly = isSortOnly;
        this.isSnapshotSubscriber = isSnapshotSubscriber;
        this.isCommonIndustrySort = isCommonIndustrySort;
    }
}
