/*
 * Wraps the key-to-string map built by StartUpFull and exposes each string resource as its own
 * property, parsed from that map only when first read. Every property is a Kotlin lazy delegate
 * that hands the whole map to the matching QuoteseSR formatter, so that formatter picks its own
 * key and decides how to parse it. The default lazy mode is synchronized, so concurrent first
 * reads compute a value once. The result, null included, is kept for the object's lifetime.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.shared.quotese.model.FutureData
import com.talrotia.app.shared.quotese.model.IndexScreenData
import com.talrotia.app.shared.quotese.model.IndustryData
import com.talrotia.app.shared.quotese.model.SectorData
import com.talrotia.app.shared.quotese.model.SecurityObject
import com.talrotia.app.shared.quotese.model.TradingTimeData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR18_TradingTime
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR19_EtfCodeList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR37_FutureCodeList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR39_AhftMapping
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR40_DtdcMapping
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR41_FutureRelatedListAsa
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR43_ScreenIndexList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR4_Ahmapping
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR60_ASecurityList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR70_ASzSecurityList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR77_IndustryWithoutStockCode
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR78_AIndustryListWithoutStockCode
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR79_ASzIndustryListWithoutStockCode
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR7_SpreadTable
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR81_SectorList
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR8_SecurityRelated
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR9_AdrCodeList
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * Both timing values are passed as null, so this response reports no request or content time;
 * stringResourceMap is the only input and is only read here.
 */
class StartUpFullResponseData(
    val stringResourceMap: Map<String, String>,
) : QuoteseResponseData<QuoteseResponseData.RequestTime, QuoteseResponseData.ContentTime>(null, null) {
    /**
     * A formatter that throws propagates out of the first read, and lazy runs it again on the next
     * read because no value was stored.
     */
    val ahmapping: Unit? by lazy {
        QuoteseSR4_Ahmapping.formatMapData(stringResourceMap)
    }

    /**
     * Each outer key maps to an insertion-ordered LinkedHashMap from Double to Double, so
     * iteration follows the order in which the formatter inserted entries.
     */
    val spreadTable: Map<String, LinkedHashMap<Double, Double>>? by lazy {
        QuoteseSR7_SpreadTable.formatMapData(stringResourceMap)
    }

    val securityRelated: SecurityObject? by lazy {
        QuoteseSR8_SecurityRelated.formatMapData(stringResourceMap)
    }

    val adrCodeList: List<String>? by lazy {
        QuoteseSR9_AdrCodeList.formatMapData(stringResourceMap)
    }

    /**
     * Values are lists per key, so one key can carry several TradingTimeData entries.
     */
    val tradingTime: Map<String, List<TradingTimeData>>? by lazy {
        QuoteseSR18_TradingTime.formatMapData(stringResourceMap)
    }

    val etfCodeList: Unit? by lazy {
        QuoteseSR19_EtfCodeList.formatMapData(stringResourceMap)
    }

    val futureCodeList: Map<String, FutureData>? by lazy {
        QuoteseSR37_FutureCodeList.formatMapData(stringResourceMap)
    }

    val ahftMapping: Unit? by lazy {
        QuoteseSR39_AhftMapping.formatMapData(stringResourceMap)
    }

    val dtdcMapping: List<DtdcMappingData>? by lazy {
        QuoteseSR40_DtdcMapping.formatMapData(stringResourceMap)
    }

    val futureRelatedListAsa: Unit? by lazy {
        QuoteseSR41_FutureRelatedListAsa.formatMapData(stringResourceMap)
    }

    val screenIndexList: List<IndexScreenData>? by lazy {
        QuoteseSR43_ScreenIndexList.formatMapData(stringResourceMap)
    }

    /**
     * aSecurityList and aSzSecurityList read through different formatters, though both yield plain
     * string lists.
     */
    val aSecurityList: List<String>? by lazy {
        QuoteseSR60_ASecurityList.formatMapData(stringResourceMap)
    }

    val aSzSecurityList: List<String>? by lazy {
        QuoteseSR70_ASzSecurityList.formatMapData(stringResourceMap)
    }

    val industryWithoutStockCode: List<IndustryData>? by lazy {
        QuoteseSR77_IndustryWithoutStockCode.formatMapData(stringResourceMap)
    }

    val aIndustryListWithoutStockCode: Unit? by lazy {
        QuoteseSR78_AIndustryListWithoutStockCode.formatMapData(stringResourceMap)
    }

    val aSzIndustryListWithoutStockCode: Unit? by lazy {
        QuoteseSR79_ASzIndustryListWithoutStockCode.formatMapData(stringResourceMap)
    }

    /**
     * Reading one property never triggers parsing of another, since each lazy block calls only its
     * own formatter.
     */
    val sectorList: List<SectorData>? by lazy {
        QuoteseSR81_SectorList.formatMapData(stringResourceMap)
    }
}
