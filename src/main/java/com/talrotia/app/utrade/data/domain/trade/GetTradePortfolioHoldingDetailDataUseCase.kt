/*
 * Builds a flow of quote details for one held stock, picking the source by market and, for HK and
 * US, by the user's quotation right. The HK and US snapshot rights and the SH/SZ markets each make
 * one request, emitting Loading and then at most one Success or Error. The streaming rights
 * subscribe to the data core library and re-emit an accumulated value on every update. Numeric
 * text that fails to parse becomes null rather than failing the result, and each flow runs its
 * upstream on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.trade

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioDetailData
import com.talrotia.app.shared.dclb.model.toBidAskQuantity
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.UsMultiQuoteDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.TradeQuoteDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Stateless apart from the injected formatter, so one instance can serve many calls; every call to
 * invoke returns a new cold flow.
 */
class GetTradePortfolioHoldingDetailDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase
) {

    /**
     * Shared by both streaming subscriptions; toTradePortfolioDetailData reads back exactly these
     * ids, so any id added here must also be mapped there to appear in the result.
     */
    companion object {
        // Data core library field ids requested for the streaming quote
        private val fieldIds = listOf("1", "34", "36", "40", "49", "52", "53", "85", "443", "444")
    }

    /**
     * The caller's stockCode decides the branch: HK and US defer to the matching quotation right,
     * while SH and SZ ignore the right and use the gateway with sessionId and isUseCnDomain.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.QuotationRight,
        isUseCnDomain: Boolean,
        sessionId: String?,
        stockCode: StockCode
    ): Flow<ApiResult<TradePortfolioDetailData>> = when (stockCode.stockMarket) {
        StockMarket.HK -> when (quotationRight.hkRight) {
            // Both snapshot HK rights take the same single-code request path and are tagged
            // Delayed regardless of which one matched.
            ConfigurationUtils.HK.HKQuoteType.DLSS, ConfigurationUtils.HK.HKQuoteType.RTSS -> apiResultFlow {
                emitLoading()
                when (val detailResult = TradeQuoteDL.sendRequest(SingleCodeQuoteseRequestParameter(stockCode.stringInServerRequestFormat))) {
                    is HttpApi.Result.Error -> emitError(detailResult.toDefaultException())
                    is HttpApi.Result.Success -> {
                        val entry = detailResult.data.entry
                        // A response for a code other than the requested one is rejected with a
                        // bare Exception, so stale or mismatched data is never shown under this
                        // stock.
                        if (entry.s_Code != stockCode.stringInServerRequestFormat) {
                            emitError(Exception())
                            return@apiResultFlow
                        }
                        // Positional arguments: currency, nominal, change, percent change,
                        // previous close and ask, with bid named; the replace strips every literal
                        // "()" substring, so "HKD()" becomes "HKD".
                        val data = TradePortfolioDetailData(
                            stockCode,
                            entry.D_Currency?.replace("()", ""),
                            entry.QOD_Nominal?.toDoubleOrNull(),
                            entry.QOD_Change?.toDoubleOrNull(),
                            entry.QOD_PercentChange?.toDoubleOrNull(),
                            entry.D_Close?.toDoubleOrNull(),
                            entry.D_Ask?.toDoubleOrNull(),
                            bid = entry.D_Bid?.toDoubleOrNull(),
                        )
                        // The server's HK content time, which may be null, is interpreted in the
                        // Chinese time zone constant of QuoteseApi.
                        val timeTag = ApiResult.TimeTag.ServerProcessed(detailResult.data.contentTime?.hk, QuoteseApi.TIMEZONE_CHINESE)
                        val connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                        emitSuccess(data, timeTag, connectionTag)
                    }
                }
            }.flowOn(Dispatchers.IO)

            // Both rights share the HK streaming subscription.
            ConfigurationUtils.HK.HKQuoteType.MobileLevy, ConfigurationUtils.HK.HKQuoteType.Streaming ->
                handleStreamingFlow(context, stockCode, false)
        }
        StockMarket.US -> when (quotationRight.usRight) {
            ConfigurationUtils.US.USQuoteType.DLSS -> apiResultFlow {
                emitLoading()
                // The multi-code endpoint is called with a one-element list.
                when (val detailResult = UsMultiQuoteDL.sendRequest(MultiCodeQuoteseRequestParameter(listOf(stockCode.stringInServerRequestFormat)))) {
                    is HttpApi.Result.Error -> emitError(detailResult.toDefaultException())
                    is HttpApi.Result.Success -> {
                        // Entries whose code the formatter cannot turn into a StockCode are
                        // dropped and the first survivor wins; its formatted code is used instead
                        // of the caller's stockCode, and no currency is filled here.
                        val data = detailResult.data.entries.mapNotNull { entry ->
                            val formattedStockCode = formatStockCode(entry.s_Code) ?: return@mapNotNull null
                            TradePortfolioDetailData(
                                stockCode = formattedStockCode,
                                nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                chg = entry.QOD_Change?.toDoubleOrNull(),
                                chgPercent = entry.QOD_PercentChange?.toDoubleOrNull(),
                                previousClose = entry.D_Close?.toDoubleOrNull(),
                                ask = entry.D_Ask?.toDoubleOrNull(),
                                bid = entry.D_Bid?.toDoubleOrNull(),
                            )
                        }.firstOrNull()
                        // An empty response, or one where every code failed to format, ends as an
                        // Error.
                        if (data == null) {
                            emitError(Exception())
                        } else {
                            emitSuccess(data, connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed)
                        }
                    }
                }
            }.flowOn(Dispatchers.IO)

            // The true flag selects the US core market and the US subscription tag.
            ConfigurationUtils.US.USQuoteType.Streaming -> handleStreamingFlow(context, stockCode,true)
        }
        StockMarket.SH, StockMarket.SZ -> apiResultFlow {
            emitLoading()
            // Any market other than SZ here, which can only be SH, maps to "SHA".
            val market = if (stockCode.stockMarket == StockMarket.SZ) "SZA" else "SHA"
            when (val detailResult = StockInfo(isUseCnDomain).sendRequest(TradeStockInfoRequestParameter(sessionId, listOf(stockCode.stringInServerRequestFormat), listOf(market)))) {
                is GatewayApi.Result.Error -> emitError(detailResult.toDefaultException())
                is GatewayApi.Result.Success -> {
                    // Rows with null or empty codes are skipped; if none remain the flow returns
                    // after Loading without emitting Success or Error.
                    val info = detailResult.data.dataList.filter { !it.stockCode.isNullOrEmpty() }.firstOrNull() ?: return@apiResultFlow
                    if (info.stockCode != stockCode.stringInServerRequestFormat) {
                        emitError(Exception())
                        return@apiResultFlow
                    }
                    val data = TradePortfolioDetailData(
                        stockCode = stockCode,
                        nominal = info.stockNormalPrice?.toDoubleOrNull(),
                        chg = info.change?.toDoubleOrNull(),
                        chgPercent = info.changePercent?.toDoubleOrNull(),
                        previousClose = info.previousClose?.toDoubleOrNull(),
                        ask = info.ask?.toDoubleOrNull(),
                        bid = info.bid?.toDoubleOrNull(),
                        askVolume = info.askVolume?.toDoubleOrNull(),
                        bidVolume = info.bidVolume?.toDoubleOrNull(),
                    )
                    // Only this branch tags its snapshot as RealTime and fills the ask and bid
                    // volumes.
                    emitSuccess(data, connectionTag = ApiResult.ConnectionTag.Snapshot.RealTime)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Keeps one TradePortfolioDetailData for the life of the collection and folds each streamed
     * update into it.
     */
    private fun handleStreamingFlow(
        context: Context,
        stockCode: StockCode,
        isUS: Boolean
    ): Flow<ApiResult<TradePortfolioDetailData>> = apiResultFlow {
        emitLoading()
        var data = TradePortfolioDetailData(
            stockCode = stockCode,
        )
        // An empty record holding only the code is emitted first, so collectors get a Success
        // before the first streamed update.
        emitSuccess(data)
        // The last argument differs by market, so HK and US subscriptions are kept apart.
        DataCoreLibraryDataSource.getQuoteData(
            context,
            if (isUS) UserMarket.US_CORE else UserMarket.HK,
            listOf(stockCode.stringInServerRequestFormat),
            fieldIds,
            if (isUS) "trade_portfolio_detail_us_data" else "trade_portfolio_detail_hk_data"
        ).collect { result ->
            when (result) {
                is ApiResult.Error -> emitError(Exception(result.exception))
                // Loading from the data source is swallowed because Loading was already emitted
                // once above.
                ApiResult.Loading -> {}
                is ApiResult.Success -> {
                    // Results holding zero or several maps merge nothing, but the current value is
                    // still re-emitted as a Streaming Success.
                    val map = result.data.singleOrNull()
                    if (map != null) {
                        // A map for a different code yields null and leaves the accumulated data
                        // unchanged; errors above are emitted without stopping the collection.
                        map.toTradePortfolioDetailData(stockCode)?.let { updatedData ->
                            data = data.updateWith(updatedData)
                        }
                    }
                    // A copy is emitted so the value collectors hold is a separate instance from
                    // the one later reassigned here.
                    emitSuccess(data.copy(), connectionTag = ApiResult.ConnectionTag.Streaming)
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns null unless field "1" equals the requested code string; each other field is cast
     * rather than parsed, so a value of a different type becomes null.
     */
    private fun Map<String, *>.toTradePortfolioDetailData(stockCode: StockCode): TradePortfolioDetailData? {
        if (stockCode.stringInServerRequestFormat != this[toDclFieldKey("1")] as? String) {
            return null
        }
        // Each of the two quantity fields supplies both a volume and a size, which fill the two
        // positional slots after the matching price.
        val bid = this[toDclFieldKey("443")]?.toBidAskQuantity()
        val ask = this[toDclFieldKey("444")]?.toBidAskQuantity()
        // The leading positional order is the same as in the HK snapshot: code, currency, nominal,
        // change, percent change, previous close, ask.
        return TradePortfolioDetailData(
            stockCode,
            (this[toDclFieldKey("85")] as? String)?.replace("()", ""),
            this[toDclFieldKey("34")] as? Double,
            this[toDclFieldKey("40")] as? Double,
            this[toDclFieldKey("36")] as? Double,
            this[toDclFieldKey("49")] as? Double,
            this[toDclFieldKey("52")] as? Double,
            ask?.volume,
            ask?.size,
            this[toDclFieldKey("53")] as? Double,
            bid?.volume,
            bid?.size,
        )
    }

}
