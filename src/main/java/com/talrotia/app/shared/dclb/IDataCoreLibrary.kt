/*
 * Declares the operations the app uses to work with the data core library: connecting to and
 * disconnecting from a market server, opening and closing streaming and snapshot subscriptions for
 * quotes, charts, sorted lists, top lists and index or industry lists, and querying connection and
 * US market state. Most subscribe calls take a subscriber name and an IDataModel, and most have an
 * unsubscribe counterpart that takes that same subscriber name, usually together with the market.
 * usMarketCodeSubscribe and coreEventSubscribe have no unsubscribe counterpart in this contract.
 * The interface itself fixes no order of calls.
 */
package com.talrotia.app.shared.dclb

import com.talrotia.datacorelibrary.TalroTiaDataCoreLibrary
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

/**
 * Interface for talrotia DataCore Library Binding.
 * Defines the contract for DataCore operations.
 */
interface IDataCoreLibrary {

    /**
     * Subscribe to quote data
     */
    fun quoteDataSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        subscribeStockCodes: List<String>
    )

    /**
     * Subscribe to quote data with field IDs
     */
    fun quoteDataSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        subscribeStockCodes: List<String>,
        subscribeFieldIdList: List<String>
    )

    /**
     * Unsubscribe from quote data
     */
    fun quoteDataUnsubscribe(subscriberName: String, market: UserMarket)

    /**
     * Get subscriptions
     */
    fun getSubscriptions(): ArrayList<String>

    /**
     * Connect server
     */
    fun connectServer(market: UserMarket)

    /**
     * Disconnect server
     */
    fun disconnectServer(market: UserMarket)

    /**
     * Subscribe to chart data
     */
    fun chartDataSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        subscribeStockCode: List<String>,
        chartDataPeriod: String,
        chartDataRange: Int,
        chartDataType: String,
        chartSessionCombine: Boolean,
        isTradingDayOnly: Boolean
    )

    /**
     * Unsubscribe from chart data
     */
    fun chartDataUnsubscribe(subscriberName: String, market: UserMarket)

    /**
     * Subscribe to sort category
     */
    fun sortSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        sortCode: String?,
        reqId: Int,
        sortFieldIdList: List<String>?,
        sortOrder: String,
        startIdx: Int,
        numRecords: Int,
        filters: List<String>?,
        customCodes: List<String>?
    )

    /**
     * Unsubscribe from sort category
     */
    fun sortUnsubscribe(subscriberName: String, market: UserMarket)

    /**
     * Subscribe to quote snapshot data.
     */
    fun quoteSnapshotDataSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        mqSnapshotApiModel: MqSnapshotApiModel,
        subscribeStockCodes: List<String>?,
        extraInfo: Map<String, Any>?,
        frequency: Int
    )

    /**
     * Unsubscribe from quote snapshot data
     */
    fun quoteSnapshotDataUnsubscribe(subscriberName: String)

    /**
     * Subscribe to sort snapshot data.
     */
    fun sortSnapshotDataSubscribe(
        subscriberName: String,
        model: IDataModel,
        market: UserMarket,
        mqSnapshotApiModel: MqSnapshotApiModel,
        extraInfo: Map<String, Any>?,
        frequency: Int,
        isCommonIndustrySort: Boolean
    )

    /**
     * Unsubscribe from sort snapshot data
     */
    fun sortSnapshotDataUnsubscribe(subscriberName: String)

    /**
     * Subscribe to sort-based quote data
     */
    fun sortQuoteSubscribe(
        subscriberName: String, model: IDataModel, market: UserMarket,
        sortCode: String,
        reqId: Int,
        quoteFieldIdList: List<String>?,
        sortFieldIdList: List<String>?,
        sortOrder: String,
        startIdx: Int,
        numRecords: Int,
        filters: List<String>?,
        customCodes: List<String>?
    )

    /**
     * Unsubscribe from sort-based quote data
     */
    fun sortQuoteUnsubscribe(subscriberName: String, market: UserMarket)

    /**
     * Unlike chartDataSubscribe, the stock code list and the chart period may be null here, there
     * is no chartDataType, and isDelay and frequency are added. A caller switching between the two
     * chart paths must adapt these arguments rather than pass the same set.
     */
    fun chartSnapshotDataBMPSubscribe(
        subscriberName: String, model: IDataModel, market: UserMarket,
        subscribeStockCode: List<String>?,
        chartDataPeriod: String?,
        chartDataRange: Int,
        chartSessionCombine: Boolean,
        isTradingDayOnly: Boolean,
        isDelay: Boolean,
        frequency: Int
    )

    /**
     * Unlike the quote and sort snapshot unsubscribes, which take only the subscriber name, this
     * one also needs the market, so the caller must keep the market that was used when
     * subscribing.
     */
    fun chartSnapshotDataBMPUnsubscribe(subscriberName: String, market: UserMarket)

    /**
     * The top-list and index-list subscribe methods put market first and name the receiver
     * viewModel, while the older subscribe methods start with subscriberName. The mismatched types
     * keep a swapped pair from compiling. The list is chosen by the WarrantTopListType and
     * TopListSubtype pair. startIndex is a plain Int with no default, so every caller must supply
     * it.
     */
    fun subscribeWarrantTopList(
        market: UserMarket, subscriberName: String, viewModel: IDataModel,
        warrantTopListType: WarrantTopListType, topListSubtype: TopListSubtype, startIndex: Int
    )
    /**
     * Takes the same subscriber name and market that were passed to subscribeWarrantTopList; no
     * list type or subtype is needed to cancel.
     */
    fun unsubscribeWarrantTopList(subscriberName: String, market: UserMarket)

    /**
     * Has the same shape as subscribeWarrantTopList, with only the list-type parameter changed to
     * CbbcTopListType, so both can be driven by the same calling code.
     */
    fun subscribeCbbcTopList(
        market: UserMarket, subscriberName: String, viewModel: IDataModel,
        cbbcTopListType: CbbcTopListType, topListSubtype: TopListSubtype, startIndex: Int
    )
    /**
     * Cancels by subscriber name and market only, mirroring unsubscribeWarrantTopList.
     */
    fun unsubscribeCbbcTopList(subscriberName: String, market: UserMarket)

    /**
     * Follows the same pattern as the warrant and CbbcTopListType subscriptions, with
     * StockTopListType selecting the list alongside the shared TopListSubtype.
     */
    fun subscribeStockTopList(
        market: UserMarket, subscriberName: String, viewModel: IDataModel,
        stockTopListType: StockTopListType, topListSubtype: TopListSubtype, startIndex: Int
    )
    /**
     * Keyed by subscriber name and market, like the other top-list unsubscribes.
     */
    fun unsubscribeStockTopList(subscriberName: String, market: UserMarket)

    /**
     * Unlike the top-list calls, this takes no TopListSubtype. The list is picked by IndexListType
     * alone, plus the start index.
     */
    fun subscribeIndexList(
        market: UserMarket, subscriberName: String, viewModel: IDataModel,
        indexListType: IndexListType, startIndex: Int
    )
    /**
     * Cancels the index list by the subscriber name and market given to subscribeIndexList.
     */
    fun unsubscribeIndexList(subscriberName: String, market: UserMarket)

    /**
     * Adds an industryCode string next to a general ListType. The contract places no constraint on
     * that code, so any format rule belongs to the implementation or the caller.
     */
    fun subscribeIndustryList(
        market: UserMarket, subscriberName: String, viewModel: IDataModel,
        listType: ListType, industryCode: String, startIndex: Int
    )
    /**
     * Cancels by subscriber name and market only; industryCode and listType are not repeated.
     */
    fun unsubscribeIndustryList(subscriberName: String, market: UserMarket)

    /**
     * Streamline data subscription
     */
    fun streamlineDataSubscribe(
        streamlineDataSubscriberName: String,
        talroTiaDataCoreLibrary: TalroTiaDataCoreLibrary,
        viewModel: IDataModel,
        stockCodeList: List<String>,
        chartDataPeriod: String,
        chartDataRange: Int,
        chartDataType: String,
        isTradingDayOnly: Boolean,
    )

    /**
     * Streamline data unsubscription
     */
    fun streamlineDataUnsubscribe(subscriberName: String)

    /**
     * US Market Code subscribe
     */
    fun usMarketCodeSubscribe(market: String, callback: MarketCodeCallback)

    /**
     * Set login information
     */
    fun setLoginInfo(userId: String, token: String, packageString: String)

    /**
     * Set stock code format
     */
    fun setStockCodeFormat(format: StockCodeFormat?)

    /**
     * Check if market is connected
     */
    fun isMarketConnected(market: UserMarket): Boolean

    /**
     * Check if market group is connected
     */
    fun isMarketGroupConnected(market: UserMarket): Boolean

    /**
     * Check if connection period timer has been started
     */
    fun isConnectionPeriodTimerStarted(market: UserMarket): Boolean

    /**
     * Check if connection period has reached
     */
    fun isConnectionPeriodReached(market: UserMarket): Boolean

    /**
     * Get version
     */
    fun getVersion(): String

    /**
     * Core event subscription
     */
    fun coreEventSubscribe(eventModel: IEventModel)

    /**
     * Get US market state
     */
    fun getUSMarketState(): String

    /**
     * Get US market code
     */
    fun getUSMarketCode(): String

    /**
     * Dispose resources
     */
    fun dispose()

    /**
     * Like dispose, this takes no arguments and returns nothing. The declarations alone do not
     * define how the two calls differ or in which order they may be called.
     */
    fun destroy()
}
