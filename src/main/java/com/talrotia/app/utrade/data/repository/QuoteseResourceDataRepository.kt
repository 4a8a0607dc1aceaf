/*
 * Defines the contract for a store of quote reference resources, with operations to initialize,
 * request and clear them, and one flow per resource for reading. Every resource flow declares a
 * nullable value type, so collectors must handle null as well as real data. init and clear signal
 * completion through onFinish callbacks, while requestData and isSameTradeDay suspend.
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
import kotlinx.coroutines.flow.Flow

interface QuoteseResourceDataRepository {
    /**
     * Initialize the repository
     * @param context Context
     */
    suspend fun init(context: Context, onFinish: () -> Unit)

    /**
     * Request all quotese resources
     */
    suspend fun requestData()

    /**
     * Declared suspend, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun isSameTradeDay(): Boolean

    /**
     * Clear all resources
     */
    fun clear(onFinish: () -> Unit)

    /**
     * Each single trade date is a nullable Long, so a null emission must be handled apart from a
     * real date.
     */
    val tradeDateUSToday: Flow<Long?>

    val tradeDateHKToday: Flow<Long?>

    val tradeDateHKLast: Flow<Long?>

    val tradeDateSHToday: Flow<Long?>

    val tradeDateSZToday: Flow<Long?>

    /**
     * Full trade-date lists per market, where the list itself is nullable rather than its
     * elements.
     */
    val tradeDatesUS: Flow<List<Long>?>

    val tradeDatesHK: Flow<List<Long>?>

    val tradeDatesSH: Flow<List<Long>?>

    val tradeDatesSZ: Flow<List<Long>?>

    /**
     * Both mapping lists use DtdcMappingData as their element type.
     */
    val dcmDataList: Flow<List<DtdcMappingData>?>

    val dtdcDataList: Flow<List<DtdcMappingData>?>

    /**
     * Get ETF data list
     */
    val etfDataList: Flow<List<EtfTagCategory>?>

    /**
     * Unlike the other members, the Flow reference itself is nullable, so callers must check for a
     * missing flow before collecting.
     */
    val lipDataList: Flow<List<EtfTagCategory>?>?

    /**
     * Get security list
     */
    val securityList: Flow<SecurityObject?>

    /**
     * Get future code list
     */
    val futureCodeList: Flow<Map<String, FutureData>?>

    /**
     * Get industry list
     */
    val industryList: Flow<List<IndustryData>?>

    /**
     * Uses its own element type, separate from industryList.
     */
    val usIndustryList: Flow<List<UsIndustryData>?>

    /**
     * Get sector list
     */
    val sectorList: Flow<List<SectorData>?>

    /**
     * Get global issuer list
     */
    val globalIssuerList: Flow<List<GlobalIssuerData>?>

    val brokerInfoList: Flow<List<BrokerInfoData>?>

    /**
     * Get index base list
     */
    val indexBaseList: Flow<List<IndexScreenData>?>

    /**
     * Get spread table list
     */
    val spreadTable: Flow<Map<String, LinkedHashMap<Double, Double>>?>

    /**
     * Get trading times
     */
    val tradingTime: Flow<Map<String, List<TradingTimeData>>?>

    /**
     * Get special code mapping
     */
    val specialCodeMapping: Flow<Map<String, List<String>>?>

    /**
     * Plain string code lists, each nullable as a whole.
     */
    val adrCodes: Flow<List<String>?>

    val aShareCodeList: Flow<List<String>?>

    val aSzShareCodeList: Flow<List<String>?>

}

private const val TAG = "QuoteseResourceDataRepository"
