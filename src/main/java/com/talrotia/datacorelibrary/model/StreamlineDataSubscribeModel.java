/*
 * Bundles what one streamline subscription needs: a subscriber name, the library instance, the
 * IDataModel that receives data, the stock codes and the chart options. The constructor stores
 * each argument as given, including the list reference, so later changes to that list show through
 * here.
 */
package com.talrotia.datacorelibrary.model;

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary;

import java.util.List;

public class StreamlineDataSubscribeModel {
    public String streamlineDataSubscriberName;
    public TalroTiaDataCoreLibrary talroTiaDataCoreLibrary;
    public IDataModel viewModel;
    public List<String> stockCodeList;
    public String chartDataPeriod;
    public int chartDataRange;
    public String chartDataType;
    public boolean chartSessionCombine;
    public boolean isTradingDayOnly;

    /**
     * Starts at -1 and is not set by the constructor; any other value must be assigned later by
     * the caller.
     */
    public int isSubscribedMarketType = -1;

    public StreamlineDataSubscribeModel(String streamlineDataSubscriberName, TalroTiaDataCoreLibrary talroTiaDataCoreLibrary, IDataModel viewModel, List<String> stockCodeList, String chartDataPeriod, int chartDataRange, String chartDataType, boolean chartSessionCombine, boolean isTradingDayOnly) {
        this.streamlineDataSubscriberName = streamlineDataSubscriberName;
        this.talroTiaDataCoreLibrary = talroTiaDataCoreLibrary;
        this.viewModel = viewModel;
        this.stockCodeList = stockCodeList;
        this.chartDataPeriod = chartDataPeriod;
        this.chartDataRange = chartDataRange;
        this.chartDataType = chartDataType;
        this.chartSessionCombine = chartSessionCombine;
        this.isTradingDayOnly = isTradingDayOnly;
    }
}
