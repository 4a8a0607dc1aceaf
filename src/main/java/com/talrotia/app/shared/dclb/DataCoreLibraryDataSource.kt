/*
 * Gives callers one entry point for quote, Hong Kong market, sort, sort-with-quote, ADR, chart and
 * US market status data by implementing seven data source interfaces in a single object. Each
 * override passes its arguments unchanged and in the same order to the matching implementation
 * held in a private field. It returns that implementation's Flow, or for unsubscribing nothing, as
 * is. No state is kept or changed here, so callers can depend on one interface type while this
 * object does the routing.
 */
package com.talrotia.app.shared.dclb

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.data_source.ChartDataSource
import com.talrotia.app.shared.dclb.data_source.ChartDataSourceImpl
import com.talrotia.app.shared.dclb.data_source.HkAdrDataSource
import com.talrotia.app.shared.dclb.data_source.HkAdrDataSourceImpl
import com.talrotia.app.shared.dclb.data_source.MarketHkDataSource
import com.talrotia.app.shared.dclb.data_source.MarketHkDataSourceImpl
import com.talrotia.app.shared.dclb.data_source.QuoteDataSource
import com.talrotia.app.shared.dclb.data_source.QuoteDataSourceImpl
import com.talrotia.app.shared.dclb.data_source.SortDataSource
import com.talrotia.app.shared.dclb.data_source.SortDataSourceImpl
import com.talrotia.app.shared.dclb.data_source.SortQuoteDataSource
import com.talrotia.app.shared.dclb.data_source.SortQuoteDataSourceImpl
import com.talrotia.app.shared.dclb.data_source.UsMarketStatusDataSource
import com.talrotia.app.shared.dclb.data_source.UsMarketStatusDataSourceImpl
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.IndustryAduiData
import com.talrotia.app.shared.dclb.model.MarketAdrData
import com.talrotia.app.shared.dclb.model.MarketTurnoverData
import com.talrotia.nsscore.constants.UserMarket
import com.talrotia.nsscore.context.model.SortDataModel

import kotlinx.coroutines.flow.Flow

/**
 * Being an object, one instance is shared across the app, and replacing an implementation only
 * means changing the matching private field below.
 */
object DataCoreLibraryDataSource : QuoteDataSource,
    MarketHkDataSource,
    SortDataSource,
    SortQuoteDataSource,
    HkAdrDataSource,
    ChartDataSource,
    UsMarketStatusDataSource {
    /**
     * Each field refers to its implementation by name rather than constructing it, and is read
     * once at initialization, so every call through this object reaches the same implementation
     * reference.
     */
    private val quoteDataSourceImpl = QuoteDataSourceImpl
    private val marketHkDataSourceImpl = MarketHkDataSourceImpl
    private val sortDataSourceImpl = SortDataSourceImpl
    private val sortQuoteDataSourceImpl = SortQuoteDataSourceImpl
    private val hkAdrDataSourceImpl = HkAdrDataSourceImpl
    private val chartDataSourceImpl = ChartDataSourceImpl
    private val usMarketStatusDataSourceImpl = UsMarketStatusDataSourceImpl

    override fun getQuoteData(
        context: Context,
        market: UserMarket,
        codes: List<String>,
        fieldIds: List<String>,
        subscriberName: String
    ): Flow<ApiResult<List<Map<String, *>>>> {
       // Nothing is filtered or cached here, so an empty codes or fieldIds list reaches the
       // implementation as it is, and any failure comes from the ApiResult the implementation
       // emits.
       return quoteDataSourceImpl.getQuoteData(context, market, codes, fieldIds, subscriberName)
    }

    override fun getHkMarketTurnoverData(codes: List<String>, subscriberName: String): Flow<ApiResult<Map<String, MarketTurnoverData>>> {
        return marketHkDataSourceImpl.getHkMarketTurnoverData(codes, subscriberName)
    }

    /**
     * Unlike the turnover call above, the index and industry calls also need a Context, and their
     * results may be null inside the ApiResult.
     */
    override fun getHkMarketIndexData(context: Context, codes: List<String>, subscriberName: String): Flow<ApiResult<List<IndexListData>?>> {
        return marketHkDataSourceImpl.getHkMarketIndexData(context, codes, subscriberName)
    }

    override fun getHkMarketIndustryAduiData(context: Context, code: String, subscriberName: String): Flow<ApiResult<IndustryAduiData?>>  {
        return marketHkDataSourceImpl.getHkMarketIndustryAduiData(context, code, subscriberName)
    }

    override fun getSortData(
        subscriberName: String,
        market: UserMarket,
        sortCode: String,
        reqId: Int,
        sortFieldIdList: List<String>,
        sortOrder: String,
        startIdx: Int,
        numRecords: Int,
        filters: List<String>,
        customCodes: List<String>) : Flow<ApiResult<SortDataModel>> {
        // Paging values are not checked here; startIdx 20 with numRecords 20 is forwarded as is,
        // along with reqId, filters and customCodes.
        return sortDataSourceImpl.getSortData(
            subscriberName,
            market,
            sortCode,
            reqId,
            sortFieldIdList,
            sortOrder,
            startIdx,
            numRecords,
            filters,
            customCodes)
    }
    override fun getSortQuoteData(
        subscriberName: String,
        market: UserMarket,
        sortCode: String,
        reqId: Int,
        quoteFieldIdList: List<String>,
        sortFieldIdList: List<String>,
        sortOrder: String,
        startIdx: Int,
        numRecords: Int,
        filters: List<String>,
        customCodes: List<String>) : Flow<ApiResult<List<Any>>> {
        // The arguments are passed by position, and quoteFieldIdList and sortFieldIdList are both
        // List<String>, so swapping them would still compile. Any new parameter must keep the same
        // order as the implementation's signature.
        return sortQuoteDataSourceImpl.getSortQuoteData(
            subscriberName,
            market,
            sortCode,
            reqId,
            quoteFieldIdList,
            sortFieldIdList,
            sortOrder,
            startIdx,
            numRecords,
            filters,
            customCodes
        )
    }

    /**
     * The caller's transform turns each raw map into a MarketAdrData. It is handed to the
     * implementation rather than applied here.
     */
    override fun getHkAdrStockData(context: Context, codes: List<String>, transform: (Map<String, *>) -> MarketAdrData, subscriberName: String) : Flow<ApiResult<List<MarketAdrData>>> {
        return hkAdrDataSourceImpl.getHkAdrStockData(context, codes, transform, subscriberName)
    }

    /**
     * T is fixed by the caller's transform, which receives a possibly null map, so the chart
     * result shape is chosen entirely by the caller.
     */
    override fun <T : Any> getChartData(
        context: Context,
        market: UserMarket,
        codes: List<String>,
        interval: String,
        transform: (Map<String, *>?) -> T,
        subscriberName: String
    ): Flow<ApiResult<T>> {
        return chartDataSourceImpl.getChartData(context, market, codes, interval, transform, subscriberName)
    }

    override fun unsubscribeChartData(subscriberName: String, market: UserMarket) {
        // Returns nothing and takes the same subscriberName and market pair that getChartData also
        // receives.
        chartDataSourceImpl.unsubscribeChartData(subscriberName, market)
    }

    override fun getMarketStatus(context: Context, subscriberName: String): Flow<ApiResult<List<Map<String, *>>>> {
        // Only a Context and subscriberName are needed, and the results arrive as raw maps with no
        // transform applied.
        return usMarketStatusDataSourceImpl.getMarketStatus(context, subscriberName)
    }
}
