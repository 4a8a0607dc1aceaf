/*
 * Serves market reference lists such as brokers, spread tables, security codes and trading times
 * as flows, each backed by an in-memory value, a locally stored raw-text record stamped with a
 * trade day, and a server request. init fetches HK/SH/SZ and US trade-day info, takes the latest
 * "today" across them as the current trade day, and compares it with the stored last trade day.
 * Only when the day changed, or could not be determined, does requestData refresh lists from the
 * server. The shared tradeDay field decides both whether stored records are loaded and which stamp
 * new records get, so lists read before it is set always go to the server and are not saved. The
 * trade-date flows expose whatever the last trade-date request returned.
 */
package com.talrotia.app.utrade.data.repository

import android.content.Context

import com.talrotia.app.shared.quotese.model.BrokerInfoData
import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.shared.quotese.model.FutureData
import com.talrotia.app.shared.quotese.model.GlobalIssuerData
import com.talrotia.app.shared.quotese.model.IndexScreenData
import com.talrotia.app.shared.quotese.model.IndustryData
import com.talrotia.app.shared.quotese.model.SectorData
import com.talrotia.app.shared.quotese.model.SecurityObject
import com.talrotia.app.shared.quotese.model.TradingTimeData
import com.talrotia.app.shared.quotese.model.UsIndustryData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR100_NewsecurityType
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR104_DcmMapping
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR18_TradingTime
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR29_GlobalIssuerName
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR37_FutureCodeList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR40_DtdcMapping
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR43_ScreenIndexList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR5_Broker
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR60_ASecurityList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR70_ASzSecurityList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR77_IndustryWithoutStockCode
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR7_SpreadTable
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR8_SecurityRelated
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR90_UsIndustry
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR94_Etf
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR95_Lip
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR9_AdrCodeList
import com.talrotia.app.shared.quotese.string_resource.QuoteseStringResource
import com.talrotia.app.utrade.datastore.QuoteseResource
import com.talrotia.app.utrade.datastore.QuoteseResourceDataSource
import com.talrotia.app.utrade.datastore.di.IoDispatcher
import com.talrotia.app.utrade.datastore.quoteseStringResourceRecord
import com.talrotia.app.utrade.shared.api.quotese.EmptyQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListSingleResourceResponseData
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListTradeDays
import com.talrotia.app.utrade.shared.api.quotese.common_list.CommonListUSTradeDays
import com.talrotia.app.utrade.shared.api.quotese.common_list.StartUpFull
import com.talrotia.app.utrade.shared.api.quotese.common_list.TradeDayInfoResponseData
import com.talrotia.app.utrade.shared.api.quotese.common_list.USTradeDayInfoResponseData
import com.talrotia.app.utrade.util.AndroidLogger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * One instance per injection component, so every consumer shares the same in-memory caches and the
 * same tradeDay value.
 */
@Singleton
class QuoteseResourceDataRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    internal val localDataSource: QuoteseResourceDataSource
) : QuoteseResourceDataRepository {
    /**
     * Last HK/SH/SZ trade-day response; read by the trade-date flows, and reused by updateTradeDay
     * instead of requesting again.
     */
    private var defaultTradeDateData: TradeDayInfoResponseData? = null
    /**
     * Current trade day, used as the stamp records are saved with and checked against; stays null
     * until updateTradeDay or isSameTradeDay resolves one, and while null no record is read or
     * written.
     */
    var tradeDay: Long? = null
    /**
     * US counterpart of defaultTradeDateData, kept separate because it comes from its own request.
     */
    private var usTradeDateData: USTradeDayInfoResponseData? = null
    /**
     * Each cache pairs a string resource, whose id keys the stored record and whose formatRawData
     * parses it, with a suspend lambda that updateWithRemoteData runs to get the server copy.
     */
    private val brokerInfoListData =
        DailyCachedStringResourceData(QuoteseSR5_Broker) { brokerInfoList() }

    private val spreadTableData =
        DailyCachedStringResourceData(QuoteseSR7_SpreadTable) { spreadTableData() }
    private var securityData =
        DailyCachedStringResourceData(QuoteseSR8_SecurityRelated) { securityData() }
    private var specialCodeMappingData =
        DailyCachedStringResourceData(QuoteseSR100_NewsecurityType) { specialCodeMappingData() }
    private var tradingTimeData =
        DailyCachedStringResourceData(QuoteseSR18_TradingTime) { tradingTimeData() }
    /**
     * Each remote fetch creates a new block instance and calls its invoke operator, so no state is
     * kept between fetches.
     */
    private val adrCodesData =
        DailyCachedStringResourceData(QuoteseSR9_AdrCodeList) { AdrCodesDataBlock()() }
    private val futureCodesData =
        DailyCachedStringResourceData(QuoteseSR37_FutureCodeList) { futureCodesData() }

    private val dtdcMappingData =
        DailyCachedStringResourceData(QuoteseSR40_DtdcMapping) { dtdcMappingData() }

    private val screenIndexData =
        DailyCachedStringResourceData(QuoteseSR43_ScreenIndexList) { screenIndexData() }

    private val aSecurityData =
        DailyCachedStringResourceData(QuoteseSR60_ASecurityList) { ASecurityDataBlock()() }

    private val aSzSecurityData =
        DailyCachedStringResourceData(QuoteseSR70_ASzSecurityList) {
            ASzSecurityDataBlock()()
        }

    private val industryWithoutStockCodeData =
        DailyCachedStringResourceData(QuoteseSR77_IndustryWithoutStockCode) { industryWithoutStockCodeData() }

    private val etfData =
        DailyCachedStringResourceData(QuoteseSR94_Etf) { etfData() }
    private val lipData =
        DailyCachedStringResourceData(QuoteseSR95_Lip) { lipData() }

    private val dcmData =
        DailyCachedStringResourceData(QuoteseSR104_DcmMapping) { dcmData() }

    private val globalIssuerData =
        DailyCachedStringResourceData(QuoteseSR29_GlobalIssuerName) { globalIssuerData() }

    private val usIndustryData =
        DailyCachedStringResourceData(QuoteseSR90_UsIndustry) { usIndustryData() }


    /**
     * Each getter returns a new cold flow, so nothing loads until collection, and every collection
     * goes through the memory, local, remote order in getData.
     */
    override val brokerInfoList: Flow<List<BrokerInfoData>?>
        get() = brokerInfoListData.getData()
    override val spreadTable: Flow<Map<String, LinkedHashMap<Double, Double>>?>
        get() = spreadTableData.getData()
    override val securityList: Flow<SecurityObject?>
        get() = securityData.getData()
    override val specialCodeMapping: Flow<Map<String, List<String>>?>
        get() = specialCodeMappingData.getData()
    override val adrCodes: Flow<List<String>?>
        get() = adrCodesData.getData()

    override val dtdcDataList: Flow<List<DtdcMappingData>?>
        get() = dtdcMappingData.getData()
    override val indexBaseList: Flow<List<IndexScreenData>?>
        get() = screenIndexData.getData()

    override val aShareCodeList: Flow<List<String>?>
        get() = aSecurityData.getData()
    override val aSzShareCodeList: Flow<List<String>?>
        get() = aSzSecurityData.getData()

    override val industryList: Flow<List<IndustryData>?>
        get() = industryWithoutStockCodeData.getData()

    override val etfDataList: Flow<List<EtfTagCategory>?>
        get() = etfData.getData()

    override val lipDataList: Flow<List<EtfTagCategory>?>
        get() = lipData.getData()

    override val dcmDataList: Flow<List<DtdcMappingData>?>
        get() = dcmData.getData()

    override val tradingTime: Flow<Map<String, List<TradingTimeData>>?>
        get() = tradingTimeData.getData()

    override val futureCodeList: Flow<Map<String, FutureData>?>
        get() = futureCodesData.getData()

    override val globalIssuerList: Flow<List<GlobalIssuerData>?>
        get() = globalIssuerData.getData()

    /**
     * Unlike the other lists, this one has no cache; the builder runs getSectorList each time it
     * is collected.
     */
    override val sectorList: Flow<List<SectorData>?>
        get() = flow{
            getSectorList()
        }

    override val usIndustryList: Flow<List<UsIndustryData>?>
        get() = usIndustryData.getData()

    /**
     * flowOf captures the value when this getter is read, not when the flow is collected, so
     * calling before init yields a flow of null.
     */
    override val tradeDatesHK: Flow<List<Long>?>
        get() = flowOf(defaultTradeDateData?.hk?.tradeDays)

    override val tradeDatesSH: Flow<List<Long>?>
        get() = flowOf(defaultTradeDateData?.sh?.tradeDays)

    override val tradeDatesSZ: Flow<List<Long>?>
        get() = flowOf(defaultTradeDateData?.sz?.tradeDays)

    override val tradeDatesUS: Flow<List<Long>?>
        get() = flowOf(usTradeDateData?.us?.tradeDays)

    override val tradeDateHKLast: Flow<Long?>
        get() = flowOf(defaultTradeDateData?.hk?.last)

    override val tradeDateHKToday: Flow<Long?>
        get() = flowOf(defaultTradeDateData?.hk?.today)

    override val tradeDateSHToday: Flow<Long?>
        get() = flowOf(defaultTradeDateData?.sh?.today)

    override val tradeDateSZToday: Flow<Long?>
        get() = flowOf(defaultTradeDateData?.sz?.today)

    override val tradeDateUSToday: Flow<Long?>
        get() = flowOf(usTradeDateData?.us?.today)

    /**
     * Launches on a fresh scope and returns at once; onFinish runs on an IO thread after the local
     * store is cleared, while in-memory cache values and tradeDay keep their current values.
     */
    override fun clear(onFinish: () -> Unit) {
        CoroutineScope(ioDispatcher).launch {
            localDataSource.clear()
            onFinish.invoke()
        }
    }

    /**
     * Trade dates are requested first so updateTradeDay works with fresh responses; onFinish runs
     * afterwards whether or not lists were refetched.
     */
    override suspend fun init(context: Context, onFinish: () -> Unit) {
        requestTradeDates()
        val changed = updateTradeDay()
        if (changed) {
            requestData()
        }
        onFinish.invoke()
    }

    /**
     * Runs in sequence: the bulk startup response first, then four resources that each have their
     * own request; a missing response for one leaves that cache as it was and the next step still
     * runs. Etf, lip and dcm data are not refreshed here and load only when collected.
     */
    override suspend fun requestData() {
        requestAndUpdateStartUpFullLists()
        requestBrokerInfoList()
        requestSpecialCodeMapping()
        requestUsIndustryData()
        requestGlobalIssuerData()
    }

    /**
     * Returns true when lists must be refetched; reuses the responses from requestTradeDates and
     * requests again only for a side that is still null.
     */
    private suspend fun updateTradeDay(): Boolean = withContext(ioDispatcher) {
        var tradeDates = defaultTradeDateData
        if(tradeDates == null) tradeDates = CommonListTradeDays.sendRequest(CommonListTradeDays.Request).successDataOrNull()

        var usTradeDates = usTradeDateData
        if(usTradeDates == null) usTradeDates = CommonListUSTradeDays.sendRequest(CommonListUSTradeDays.Request).successDataOrNull()

        // The newest "today" across all four markets wins; with hk 100, sh 101, sz 101 and us 99
        // the trade day is 101. If either response is missing the result is null.
        val newTradeDay = if(tradeDates != null && usTradeDates != null) {
            listOf(
                tradeDates.hk.today, tradeDates.sh.today, tradeDates.sz.today, usTradeDates.us.today
            ).max()
        } else {
            null
        }
        // On failure tradeDay is left as it was, null on a first run, so the lists fetched next
        // are held in memory but not saved locally.
        if (newTradeDay == null) { // Failed to get trade dates, reset anyway.
            AndroidLogger.log("----- updateTradeDay: Error fetching new trade days! Handle as if trade day changed.", "QuoteseResourceDataRepository")
            true
        } else {
            val oldTradeDay = getLocalLastTradeDay()
            // A stored day of null, as on a first run or after clear, counts as a change.
            if (oldTradeDay != null && oldTradeDay == newTradeDay) {
                //is on same tradeDay. return false
                AndroidLogger.log("----- updateTradeDay: is on same trade day", "QuoteseResourceDataRepository")
                tradeDay = oldTradeDay
                false
            } else {
                AndroidLogger.log("----- updateTradeDay: trade day is changed", "QuoteseResourceDataRepository")
                // The new day is stored before requestData runs, so records saved during the
                // refresh carry the same stamp that loadLocalData later compares against.
                setLocalLastTradeDay(newTradeDay)
                tradeDay = newTradeDay
                true
            }
        }
    }

    /**
     * Same derivation as updateTradeDay, but the stored day is only read, never written; returns
     * true only when both match, and on failure or mismatch leaves tradeDay unchanged.
     */
    override suspend fun isSameTradeDay(): Boolean = withContext(ioDispatcher) {
        requestTradeDates()
        var tradeDates = defaultTradeDateData
        if(tradeDates == null) tradeDates = CommonListTradeDays.sendRequest(CommonListTradeDays.Request).successDataOrNull()

        var usTradeDates = usTradeDateData
        if(usTradeDates == null) usTradeDates = CommonListUSTradeDays.sendRequest(CommonListUSTradeDays.Request).successDataOrNull()

        val newTradeDay = if(tradeDates != null && usTradeDates != null) {
            listOf(
                tradeDates.hk.today, tradeDates.sh.today, tradeDates.sz.today, usTradeDates.us.today
            ).max()
        } else {
            null
        }
        if (newTradeDay == null) { // Failed to get trade dates, reset anyway.
            AndroidLogger.log("----- isSameTradeDay: Error fetching new trade days! Handle as if trade day changed.", "QuoteseResourceDataRepository")
            false
        } else {
            val oldTradeDay = getLocalLastTradeDay()
            if (oldTradeDay != null && oldTradeDay == newTradeDay) {
                //is on same tradeDay. return true
                AndroidLogger.log("----- isSameTradeDay: is on same trade day", "QuoteseResourceDataRepository")
                tradeDay = oldTradeDay
                true
            } else {
                false
            }
        }
    }

    /**
     * Takes only the first value the data source flow emits; null when that value is null or the
     * flow ends without emitting.
     */
    private suspend fun getLocalLastTradeDay(): Long? = withContext(ioDispatcher) {
        localDataSource.lastTradeDay.firstOrNull()
    }

    private suspend fun setLocalLastTradeDay(time: Long): Unit = withContext(ioDispatcher) {
        localDataSource.setLastTradeDay(time)
    }

    /**
     * Both fields are overwritten with whatever successDataOrNull yields, null included, so the
     * trade-date flows follow the latest request.
     */
    private suspend fun requestTradeDates(): Unit = withContext(ioDispatcher) {
        defaultTradeDateData = CommonListTradeDays.sendRequest(CommonListTradeDays.Request).successDataOrNull()
        usTradeDateData = CommonListUSTradeDays.sendRequest(CommonListUSTradeDays.Request).successDataOrNull()
    }

    /**
     * If the bulk response is missing, every cache filled here keeps its previous value. These
     * values go to memory only through setData and are not written to the local store, so after a
     * restart these lists load from the server again.
     */
    private suspend fun requestAndUpdateStartUpFullLists() = withContext(ioDispatcher) {
        val data = StartUpFull.sendRequest(EmptyQuoteseRequestParameter).successDataOrNull() ?: run {
            return@withContext
        }
        // Sections read with let keep the old value when absent; the last three are set
        // unconditionally, so a null section there clears the memory value.
        data.securityRelated?.let { securityData.setData(it) }
        data.tradingTime?.let { tradingTimeData.setData(it) }
        data.spreadTable?.let { spreadTableData.setData(it) }
        data.adrCodeList?.let { adrCodesData.setData(it) }
        data.futureCodeList?.let { futureCodesData.setData(it) }
        data.dtdcMapping?.let { dtdcMappingData.setData(it) }
        data.screenIndexList?.let { screenIndexData.setData(it) }
        industryWithoutStockCodeData.setData(data.industryWithoutStockCode)
        aSecurityData.setData(data.aSecurityList)
        aSzSecurityData.setData(data.aSzSecurityList)
    }

    /**
     * updateWithRemoteData also saves the raw text under tradeDay, so this and the next three
     * resources can be reloaded locally later on the same trade day.
     */
    private suspend fun requestBrokerInfoList(): Unit = withContext(ioDispatcher){
        brokerInfoListData.updateWithRemoteData()
    }

    private suspend fun requestSpecialCodeMapping(): Unit = withContext(ioDispatcher) {
        specialCodeMappingData.updateWithRemoteData()
    }

    private suspend fun requestUsIndustryData(): Unit = withContext(ioDispatcher) {
        usIndustryData.updateWithRemoteData()
    }

    private suspend fun requestGlobalIssuerData(): Unit = withContext(ioDispatcher) {
        globalIssuerData.updateWithRemoteData()
    }

    /**
     * Inner class so it can read the outer tradeDay, ioDispatcher and localDataSource; the
     * RESOURCE bound ties the parser's output type to T.
     */
    inner class DailyCachedStringResourceData<T, RESOURCE : QuoteseStringResource<T>>(
        internal val quoteseStringResource: RESOURCE,
        internal val remoteDataProvider: suspend () -> CommonListSingleResourceResponseData<T, *, *>?
    ) {
        /**
         * Null cannot be told apart from "not loaded yet", so getData tries local and remote again
         * on every collection until a non-null value arrives.
         */
        internal var data: T? = null
        /**
         * Memory first, then today's local copy, then the server; emits null when none has data.
         */
        fun getData(): Flow<T?> = flow {
            if (data == null) {
                loadLocalData()
            }
            // The server is asked only when there is no local record or its stamp is not the
            // current trade day.
            if (data == null) {
                updateWithRemoteData()
            }
            emit(data)
        }

        /**
         * Replaces the memory value only; nothing is persisted.
         */
        fun setData(data: T?) {
            this.data = data
        }

        /**
         * The stored copy is used only when it was saved on the current trade day.
         */
        suspend fun loadLocalData(): Unit = withContext(ioDispatcher) {
            // The record is looked up by resource id in the first emitted map; no map or no entry
            // means nothing is loaded.
            val record = localDataSource.idToStringResourceMap.firstOrNull()?.get(quoteseStringResource.id)
                ?: return@withContext
            // With tradeDay 101 and a record stamped 100, the record is ignored and getData falls
            // through to the server.
            if (tradeDay == null || record.timestamp != tradeDay) return@withContext
            data = quoteseStringResource.formatRawData(record.rawData)
        }

        suspend fun updateWithRemoteData(): Unit = withContext(ioDispatcher) {
            // A null response or null parsed data leaves both memory and the local store
            // unchanged.
            val response = remoteDataProvider.invoke() ?: return@withContext
            val parsedData = response.data ?: return@withContext
            // Saved with tradeDay as the timestamp. Without a trade day or raw text nothing is
            // saved, yet the parsed data still updates memory.
            val rawData = response.rawData
            tradeDay?.let { if (rawData != null) saveData(it, rawData) }
            data = parsedData
        }

        /**
         * The returned Result is not used by the caller.
         */
        internal suspend fun saveData(timestamp: Long,  rawData: String): Result<QuoteseResource> = withContext(ioDispatcher){
            // Stores one record under the resource id, holding the trade-day stamp and the raw
            // server text that loadLocalData later parses again with formatRawData.
            localDataSource.putStringResourceRecord(
                quoteseStringResource.id,
                quoteseStringResourceRecord {
                    this.timestamp = timestamp
                    this.rawData = rawData
                }
            )
        }
    }
}
