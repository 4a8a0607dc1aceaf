/*
 * Adapts the app's IDataCoreLibrary interface onto one TalroTiaDataCoreLibrary instance supplied
 * at construction, so callers depend on the interface rather than on the library type. Apart from
 * streamlineDataSubscribe, each method passes its arguments through unchanged and returns whatever
 * the library or its list extension returns, with no checks, caching or state of its own.
 * Top-list, index-list and industry-list subscriptions go through dclExt, which wraps the same
 * instance. Connection, quote, sort, chart and lifecycle calls go straight to the library.
 * Subscriptions are identified by a subscriber name: most unsubscribe calls pair that name with
 * the market, while the snapshot and streamline ones take the name alone.
 */
package com.talrotia.app.shared.dclb

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary
import com.talrotia.datacorelibrary.ExtensionTalroTiaDataCoreLibraryGetList
import com.talrotia.datacorelibrary.MarketCodeCallback
import com.talrotia.datacorelibrary.model.CbbcTopListType
import com.talrotia.datacorelibrary.model.IDataModel
import com.talrotia.datacorelibrary.model.IEventModel
import com.talrotia.datacorelibrary.model.IndexListType
import com.talrotia.datacorelibrary.model.ListType
import com.talrotia.datacorelibrary.model.MqSnapshotApiModel
import com.talrotia.datacorelibrary.model.StockCodeFormat
import com.talrotia.datacorelibrary.model.StockTopListType
import com.talrotia.datacorelibrary.model.TopListSubtype
import com.talrotia.datacorelibrary.model.WarrantTopListType
import com.talrotia.nsscore.constants.UserMarket

import java.util.ArrayList

/**
 * Delegates to [TalroTiaDataCoreLibrary]; the top list and list subscriptions go through its list extension.
 *
 * @param talroTiaDataCoreLibrary
 */
internal class DataCoreLibrary(val talroTiaDataCoreLibrary: TalroTiaDataCoreLibrary) : IDataCoreLibrary {
    /**
     * Built once, at construction, from the same library instance that the direct calls use, so
     * list subscriptions and the other calls share one underlying library.
     */
    val dclExt = ExtensionTalroTiaDataCoreLibraryGetList(talroTiaDataCoreLibrary)
    /**
     * Expression bodies like this one return whatever the library call returns, so the interface's
     * return types must match the library's for these overrides to compile.
     */
    override fun connectServer(market: UserMarket) =  talroTiaDataCoreLibrary.connectServer(market)

    override fun disconnectServer(market: UserMarket) = talroTiaDataCoreLibrary.disconnectServer(market)

    override fun isMarketConnected(market: UserMarket): Boolean = talroTiaDataCoreLibrary.isMarketConnected(market)

    override fun isMarketGroupConnected(market: UserMarket): Boolean = talroTiaDataCoreLibrary.isMarketGroupConnected(market)

    /**
     * The user id, token and package string are forwarded unchanged. Nothing here validates them
     * or keeps them, so any required order relative to connectServer is left to the library.
     */
    override fun setLoginInfo(userId: String, token: String, packageString: String) = talroTiaDataCoreLibrary.setLoginInfo(userId,token,packageString)

    /**
     * format is nullable, and null is forwarded as is; how a null format is handled is decided by
     * the library, not here.
     */
    override fun setStockCodeFormat(format: StockCodeFormat?) = talroTiaDataCoreLibrary.setStockCodeFormat(format)

    /**
     * Written with a block body and no declared return type, so this override returns Unit
     * whatever the library call returns.
     */
    override fun usMarketCodeSubscribe(market: String, callback: MarketCodeCallback){
        talroTiaDataCoreLibrary.usMarketCodeSubscribe(market,callback)
    }

    /**
     * The explicit String return type means a change in the library's return type would fail to
     * compile here rather than pass through silently.
     */
    override fun getUSMarketCode() : String {
       return  talroTiaDataCoreLibrary.getUSMarketCode()
    }

    override fun getUSMarketState(): String {
        return talroTiaDataCoreLibrary.getUSMarketState()
    }

    override fun quoteDataSubscribe(subscriberName: String, model: IDataModel, market: UserMarket, subscribeStockCodes: List<String>) = talroTiaDataCoreLibrary.quoteDataSubscribe(subscriberName, model, market, subscribeStockCodes)

    /**
     * Differs from the other overload only by subscribeFieldIdList, forwarded as the last
     * argument. quoteDataUnsubscribe takes just the name and market, not the codes or fields.
     */
    override fun quoteDataSubscribe(subscriberName: String, model: IDataModel, market: UserMarket, subscribeStockCodes: List<String>, subscribeFieldIdList: List<String>) = talroTiaDataCoreLibrary.quoteDataSubscribe(subscriberName, model, market, subscribeStockCodes,subscribeFieldIdList)

    override fun quoteDataUnsubscribe(subscriberName: String, market: UserMarket) = talroTiaDataCoreLibrary.quoteDataUnsubscribe(subscriberName, market)

    /**
     * subscribeStockCodes and extraInfo may be null and are forwarded as null, and frequency is
     * passed with no range check.
     */
    override fun quoteSnapshotDataSubscribe(subscriberName: String, model: IDataModel, market: UserMarket, mqSnapshotApiModel: MqSnapshotApiModel, subscribeStockCodes: List<String>?, extraInfo: Map<String, Any>?, frequency: Int) = talroTiaDataCoreLibrary.quoteSnapshotDataSubscribe(subscriberName, model, market, mqSnapshotApiModel, subscribeStockCodes, extraInfo, frequency)

    /**
     * Takes only the subscriber name, unlike the quote and sort unsubscribes, which also take a
     * market.
     */
    override fun quoteSnapshotDataUnsubscribe(subscriberName: String) = talroTiaDataCoreLibrary.quoteSnapshotDataUnsubscribe(subscriberName)

    /**
     * sortOrder is a free string, and reqId, startIdx and numRecords are plain Ints. None is
     * checked here, so out-of-range values reach the library unchanged.
     */
    override fun sortSubscribe(subscriberName: String, model: IDataModel, market: UserMarket, sortCode: String?, reqId: Int, sortFieldIdList: List<String>?, sortOrder: String, startIdx: Int, numRecords: Int, filters: List<String>?, customCodes: List<String>?) = talroTiaDataCoreLibrary.sortSubscribe(subscriberName, model, market, sortCode, reqId, sortFieldIdList, sortOrder, startIdx, numRecords, filters, customCodes)

    override fun sortUnsubscribe(subscriberName: String, market: UserMarket) = talroTiaDataCoreLibrary.sortUnsubscribe(subscriberName, market)

    /**
     * Differs from sortSubscribe in taking a non-null sortCode and an extra quoteFieldIdList
     * placed before sortFieldIdList. Both lists are List<String>?, so swapping them at a call site
     * still compiles.
     */
    override fun sortQuoteSubscribe(subscriberName: String, model: IDataModel, market: UserMarket, sortCode: String, reqId: Int, quoteFieldIdList: List<String>?, sortFieldIdList: List<String>?, sortOrder: String, startIdx: Int, numRecords: Int, filters: List<String>?, customCodes: List<String>?) = talroTiaDataCoreLibrary.sortQuoteSubscribe(subscriberName, model, market, sortCode, reqId, quoteFieldIdList, sortFieldIdList, sortOrder, startIdx, numRecords, filters, customCodes)

    override fun sortQuoteUnsubscribe(subscriberName: String, market: UserMarket) = talroTiaDataCoreLibrary.sortQuoteUnsubscribe(subscriberName, market)

    override fun sortSnapshotDataSubscribe(subscriberName: String, model: IDataModel, market: UserMarket, mqSnapshotApiModel: MqSnapshotApiModel, extraInfo: Map<String, Any>?, frequency: Int, isCommonIndustrySort: Boolean) = talroTiaDataCoreLibrary.sortSnapshotDataSubscribe(subscriberName, model, market, mqSnapshotApiModel, extraInfo, frequency, isCommonIndustrySort)

    override fun sortSnapshotDataUnsubscribe(subscriberName: String) = talroTiaDataCoreLibrary.sortSnapshotDataUnsubscribe(subscriberName)

    /**
     * The three top-list subscribes share this shape and differ only in the list-type enum passed
     * as the fourth argument.
     */
    override fun subscribeStockTopList(
        market: UserMarket,
        subscriberName: String,
        viewModel: IDataModel,
        stockTopListType: StockTopListType,
        topListSubtype: TopListSubtype,
        startIndex: Int
    ) = dclExt.subscribeStockTopList(market,subscriberName,viewModel,stockTopListType,topListSubtype,startIndex)

    /**
     * Takes the name first and the market second, the reverse of the subscribe call's
     * market-then-name order.
     */
    override fun unsubscribeStockTopList(subscriberName: String, market: UserMarket) = dclExt.unsubscribeStockTopList(subscriberName, market)

    override fun subscribeCbbcTopList(
        market: UserMarket,
        subscriberName: String,
        viewModel: IDataModel,
        cbbcTopListType: CbbcTopListType,
        topListSubtype: TopListSubtype,
        startIndex: Int
    ) = dclExt.subscribeCbbcTopList(market,subscriberName,viewModel,cbbcTopListType,topListSubtype,startIndex)

    override fun unsubscribeCbbcTopList(subscriberName: String, market: UserMarket) = dclExt.unsubscribeCbbcTopList(subscriberName, market)

    override fun subscribeWarrantTopList(
        market: UserMarket,
        subscriberName: String,
        viewModel: IDataModel,
        warrantTopListType: WarrantTopListType,
        topListSubtype: TopListSubtype,
        startIndex: Int
    ) = dclExt.subscribeWarrantTopList(market,subscriberName,viewModel,warrantTopListType,topListSubtype,startIndex)

    override fun unsubscribeWarrantTopList(subscriberName: String, market: UserMarket) = dclExt.unsubscribeWarrantTopList(subscriberName, market)

    /**
     * Index lists take no TopListSubtype, only the list type and a start index.
     */
    override fun subscribeIndexList(
        market: UserMarket,
        subscriberName: String,
        viewModel: IDataModel,
        indexListType: IndexListType,
        startIndex: Int
    ) = dclExt.subscribeIndexList(market,subscriberName,viewModel,indexListType,startIndex)

    override fun unsubscribeIndexList(subscriberName: String, market: UserMarket) = dclExt.unsubscribeIndexList(subscriberName, market)

    /**
     * Adds an industryCode string, forwarded between listType and startIndex.
     */
    override fun subscribeIndustryList(
        market: UserMarket,
        subscriberName: String,
        viewModel: IDataModel,
        listType: ListType,
        industryCode: String,
        startIndex: Int
    ) = dclExt.subscribeIndustryList(market,subscriberName,viewModel,listType,industryCode,startIndex)

    override fun unsubscribeIndustryList(subscriberName: String, market: UserMarket) = dclExt.unsubscribeIndustryList(subscriberName, market)

    /**
     * chartSessionCombine and isTradingDayOnly are adjacent Booleans, so a swapped pair at a call
     * site compiles and is passed on unchanged.
     */
    override fun chartDataSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        subscribeStockCode: List<String>,
        chartDataPeriod: String,
        chartDataRange: Int,
        chartDataType: String,
        chartSessionCombine: Boolean,
        isTradingDayOnly: Boolean
    ) = talroTiaDataCoreLibrary.chartDataSubscribe(subscriberName,model,market,subscribeStockCode,chartDataPeriod,chartDataRange,chartDataType,chartSessionCombine,isTradingDayOnly)

    override fun chartDataUnsubscribe(subscriberName: String, market: UserMarket) = talroTiaDataCoreLibrary.chartDataUnsubscribe(subscriberName,market)

    /**
     * Unlike chartDataSubscribe, the stock list and period are nullable here and there is no
     * chartDataType. The extra isDelay and frequency come last.
     */
    override fun chartSnapshotDataBMPSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        subscribeStockCode: List<String>?,
        chartDataPeriod: String?,
        chartDataRange: Int,
        chartSessionCombine: Boolean,
        isTradingDayOnly: Boolean,
        isDelay: Boolean,
        frequency: Int
    ) = talroTiaDataCoreLibrary.chartSnapshotDataBMPSubscribe(subscriberName,model,market,subscribeStockCode,chartDataPeriod,chartDataRange,chartSessionCombine,isTradingDayOnly,isDelay,frequency)

    override fun chartSnapshotDataBMPUnsubscribe(subscriberName: String, market: UserMarket) = talroTiaDataCoreLibrary.chartSnapshotDataBMPUnsubscribe(subscriberName,market)
    /**
     * Registers an event model without a subscriber name, and this class exposes no matching
     * unsubscribe for it.
     */
    override fun coreEventSubscribe(eventModel: IEventModel) = talroTiaDataCoreLibrary.coreEventSubscribe(eventModel)

    /**
     * Inside this function the parameter talroTiaDataCoreLibrary shadows the property of the same
     * name. The call therefore runs on the instance the caller passes in, and that same instance
     * is also handed on as an argument. The wrapped library is used here only if the caller passes
     * it in.
     */
    override fun streamlineDataSubscribe(
        streamlineDataSubscriberName: String,
        talroTiaDataCoreLibrary: TalroTiaDataCoreLibrary,
        viewModel: IDataModel,
        stockCodeList: List<String>,
        chartDataPeriod: String,
        chartDataRange: Int,
        chartDataType: String,
        isTradingDayOnly: Boolean
    ) = talroTiaDataCoreLibrary.streamlineDataSubscribe(streamlineDataSubscriberName,talroTiaDataCoreLibrary,viewModel,stockCodeList,chartDataPeriod,chartDataRange,chartDataType,isTradingDayOnly)

    /**
     * Unsubscribing always goes to the wrapped library, even if a different instance was passed to
     * streamlineDataSubscribe.
     */
    override fun streamlineDataUnsubscribe(subscriberName: String) = talroTiaDataCoreLibrary.streamlineDataUnsubscribe(subscriberName)

    /**
     * dispose and destroy are separate pass-throughs. What each one releases, and whether both are
     * needed, is left to the library.
     */
    override fun dispose() = talroTiaDataCoreLibrary.dispose()

    override fun destroy() = talroTiaDataCoreLibrary.destroy()

    /**
     * Both connection-period checks are per market and simply report the library's answer for the
     * given market.
     */
    override fun isConnectionPeriodTimerStarted(market: UserMarket): Boolean = talroTiaDataCoreLibrary.isConnectionPeriodTimerStarted(market)

    override fun isConnectionPeriodReached(market: UserMarket): Boolean = talroTiaDataCoreLibrary.isConnectionPeriodReached(market)

    /**
     * No copy is made in this method; the caller gets the very list object the library returns.
     */
    override fun getSubscriptions(): ArrayList<String> = talroTiaDataCoreLibrary.getSubscriptions()

    override fun getVersion(): String = talroTiaDataCoreLibrary.getVersion()
}
