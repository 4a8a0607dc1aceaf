/*
 * Builds a flow of portfolio holdings that starts with the holding records from the trade gateway
 * and then fills in their quotes from three market-specific multi-quote requests. invoke emits
 * loading first, then the gateway holdings once, then the whole list again after every successful
 * quote result. The same holding objects are updated in place by updateWith as quotes arrive. Each
 * emission passes copy() of every holding rather than those live objects. A gateway failure ends
 * the flow with an error before any quote request is made.
 */
package com.talrotia.app.utrade.data.domain.trade

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.ApiResult.ConnectionTag.Companion.lowestPrecedenceOrNull
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradePortfolioData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.shared.util.latestOrNull
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.trade.multiquote.GetTradePortfolioAMultiQuoteDataUseCase
import com.talrotia.app.utrade.data.domain.trade.multiquote.GetTradePortfolioHkMultiQuoteDataUseCase
import com.talrotia.app.utrade.data.domain.trade.multiquote.GetTradePortfolioUSMultiQuoteDataUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.TradePortfolioHolding
import com.talrotia.app.utrade.shared.api.gateway.trade.TradePortfolioHoldingRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradePortfolioHoldingResponseData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

/**
 * Three quote use cases split by market, plus a formatter that turns raw gateway codes into
 * StockCode values.
 */
class GetTradePortfolioHoldingDataUseCase @Inject constructor(
    private val getHkMultiQuote: GetTradePortfolioHkMultiQuoteDataUseCase,
    private val getUsMultiQuote: GetTradePortfolioUSMultiQuoteDataUseCase,
    private val getAMultiQuote: GetTradePortfolioAMultiQuoteDataUseCase,
    private val formatStockCode: FormatStockCodeUseCase,
) {
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.QuotationRight,
        isUseCnDomain: Boolean,
        sessionId: String?,
        exchangeCode: String,
    ): Flow<ApiResult<List<TradePortfolioData>>> = apiResultFlow {
        // Emitted before the gateway call so collectors see loading while the first request runs.
        emitLoading()

        // step 1: ask TRADE gateway server about trade portfolio
        val resultHoldingList = try {
            retrievePortfolioHoldingRecordsFromGatewayServer(
                isUseCnDomain = isUseCnDomain,
                sessionId = sessionId,
                exchangeCode = exchangeCode,
            )
        } catch (e: Exception) {
            // Any exception ends here, including the session-expired and custom gateway
            // exceptions, so no quote request is sent when the holdings cannot be read.
            emitError(e)
            return@apiResultFlow
        }
        // The first result comes only from the gateway, so it is stamped with the local current
        // time in the Chinese timezone instead of a server time.
        emitSuccess(
            resultHoldingList.map { it.copy() },
            ApiResult.TimeTag.LocalProcessed(
                ZonedLocalDateTime(LocalDateTime.getNow(), QuoteseApi.TIMEZONE_CHINESE),
            ),
            ApiResult.ConnectionTag.Snapshot.RealTime,
        )

        // Sets drop repeated codes, so two holding records for the same stock add only one entry
        // to the quote request; the key is the same server-format string used to match quotes back
        // to holdings.
        val hkStockCodeIdSet = HashSet<String>()
        val usStockCodeIdSet = HashSet<String>()
        val shaStockCodeIdSet = HashSet<String>()
        val szaStockCodeIdSet = HashSet<String>()
        resultHoldingList.forEach { holding ->
            when (holding.stockCode.stockMarket) {
                StockMarket.HK -> hkStockCodeIdSet
                StockMarket.US -> usStockCodeIdSet
                StockMarket.SH -> shaStockCodeIdSet
                StockMarket.SZ -> szaStockCodeIdSet
            }.add(holding.stockCode.stringInServerRequestFormat)
        }

        // step 2: ask QUOTESE multi-quote server about current quote of the holdings
        val quoteseSubrequestHk = getHkMultiQuote(
            context = context,
            quotationRight = when (quotationRight.hkRight) {
                // DLSS and RTSS rights both request DLSS quotes; the other two rights are passed
                // through unchanged.
                ConfigurationUtils.HK.HKQuoteType.DLSS,
                ConfigurationUtils.HK.HKQuoteType.RTSS,
                -> ConfigurationUtils.HK.HKQuoteType.DLSS

                ConfigurationUtils.HK.HKQuoteType.MobileLevy -> ConfigurationUtils.HK.HKQuoteType.MobileLevy
                ConfigurationUtils.HK.HKQuoteType.Streaming -> ConfigurationUtils.HK.HKQuoteType.Streaming
            },
            codeList = hkStockCodeIdSet,
        )
        val quoteseSubrequestUs = getUsMultiQuote(
            context = context,
            quotationRight = quotationRight.usRight,
            codeList = usStockCodeIdSet,
        )
        // A-share quotes use the session and domain flag instead of context and quotation right,
        // with Shanghai and Shenzhen codes sent as separate lists.
        val quoteseSubrequestA = getAMultiQuote(
            isUseCnDomain = isUseCnDomain,
            sessionId = sessionId,
            shaCodeList = shaStockCodeIdSet,
            szaCodeList = szaStockCodeIdSet,
        )

        // Time and connection tag build up over all quote results seen so far, for example HK
        // stamped 10:00:05 and then US stamped 10:00:02 keeps 10:00:05, whichever order they
        // arrive in.
        var finalResponseTime: ZonedLocalDateTime? = null
        var finalConnectionTag: ApiResult.ConnectionTag? = null

        // The three quote flows are collected together and their results interleave in arrival
        // order. Loading and error results are skipped, so a failed market leaves its holdings at
        // their gateway values while the others still update.
        merge(
            quoteseSubrequestHk,
            quoteseSubrequestUs,
            quoteseSubrequestA,
        ).collect { apiResultQuoteseSubrequest ->
            // only successful quote results update the holdings
            if (apiResultQuoteseSubrequest is ApiResult.Success) {
                // update
                apiResultQuoteseSubrequest.data.forEach { quoteseElement ->
                    resultHoldingList
                        .filter {
                            // Every holding with this code is updated, so duplicate records for
                            // one stock all receive the same quote.
                            it.stockCode.stringInServerRequestFormat == quoteseElement.key
                        }
                        .forEach {
                            // Empty name and currency strings from the quote are turned into null
                            // before being passed to updateWith.
                            it.updateWith(
                                TradePortfolioData(
                                    stockCode = it.stockCode,
                                    stockName = quoteseElement.value.name
                                        ?.takeIf { it.isNotEmpty() },
                                    nominal = quoteseElement.value.nominal,
                                    currency = quoteseElement.value.currency
                                        ?.takeIf { it.isNotEmpty() },
                                    previousClose = quoteseElement.value.previousClose,
                                    bid = quoteseElement.value.bid,
                                    ask = quoteseElement.value.ask,
                                ),
                            )
                        }
                }

                // update timetag and connection tag
                finalResponseTime = listOfNotNull(
                    finalResponseTime,
                    apiResultQuoteseSubrequest.successZonedLocalDateTime,
                ).latestOrNull()
                // Combines the previous tag with this result's tag so the emitted tag covers every
                // success so far, not only the latest one.
                finalConnectionTag = listOfNotNull(
                    finalConnectionTag,
                    apiResultQuoteseSubrequest.connectionTag,
                ).lowestPrecedenceOrNull()
                // finalResponseTime can still be null here if no success so far carried a time.
                emitSuccess(
                    resultHoldingList.map { it.copy() },
                    ApiResult.TimeTag.ServerProcessed(finalResponseTime),
                    finalConnectionTag,
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    @Throws(GatewayException.CustomGatewayException::class, GatewayException.SessionExpiredException::class)
    private suspend fun retrievePortfolioHoldingRecordsFromGatewayServer(
        isUseCnDomain: Boolean,
        sessionId: String?,
        exchangeCode: String,
    ): List<TradePortfolioData> {
        val gatewaySubrequest = TradePortfolioHolding(
            isUseCnDomain = isUseCnDomain,
        )
        val gatewayRequestParameter = TradePortfolioHoldingRequestParameter(
            sessionId = sessionId,
            code = null,
            exchangeCode = exchangeCode,
        )
        val gatewayResponse = gatewaySubrequest.sendRequest(gatewayRequestParameter)
        // A responded error is classified by its error code, compared without regard to case.
        when (gatewayResponse) {
            is GatewayApi.Result.RespondedError -> {
                if (gatewayResponse.errorCode.equals("RTN00003", ignoreCase = true)) {
                    // Session expiry is raised as its own exception type, separate from other
                    // gateway errors.
                    throw GatewayException.SessionExpiredException
                }
                // RTN00004 means there are no holding records
                if (!gatewayResponse.errorCode.equals("RTN00004", ignoreCase = true)) {
                    // When the error has neither a code nor a message, the default exception is
                    // thrown. Otherwise a missing code becomes an empty string in the custom
                    // exception.
                    if (gatewayResponse.errorCode.isNullOrEmpty() && gatewayResponse.errorMessage.isNullOrEmpty()) {
                        throw gatewayResponse.toDefaultException()
                    }
                    throw GatewayException.CustomGatewayException(
                        gatewayResponse.errorCode ?: "",
                        gatewayResponse.errorMessage,
                    )
                }
                // Only the no-holdings code reaches this return. invoke then emits an empty
                // success and sends the quote requests with empty code sets.
                return emptyList()
            }

            is GatewayApi.Result.Error -> throw gatewayResponse.toDefaultException()
            is GatewayApi.Result.Success -> {
                val responseData = gatewayResponse.data as TradePortfolioHoldingResponseData
                // Records with a null or empty stock code are dropped. The formatter is tried
                // first. If it returns null, the raw code is kept, and its market comes from the
                // exchange code, with HK used for any unknown or missing exchange. A missing or
                // empty exchange code is stored as "HKEX". Numeric strings that do not parse, such
                // as "1,000", become null.
                return responseData.dataList
                    .filter { !it.stockCode.isNullOrEmpty() }
                    .map { holdingRecord ->
                        TradePortfolioData(
                            stockCode = formatStockCode(holdingRecord.stockCode) ?: StockCode(
                                string = holdingRecord.stockCode.orEmpty(),
                                stockMarket = when (holdingRecord.exchangeCode) {
                                    "HKEX" -> StockMarket.HK
                                    "SZA" -> StockMarket.SZ
                                    "SHA" -> StockMarket.SH
                                    "US" -> StockMarket.US
                                    else -> StockMarket.HK
                                },
                            ),
                            stockName = holdingRecord.stockName,
                            stockOnHand = holdingRecord.stockOnHand?.toDoubleOrNull(),
                            currency = holdingRecord.currency,
                            exchangeCode = holdingRecord.exchangeCode
                                ?.takeIf { it.isNotEmpty() }
                                ?: "HKEX",
                            exchangeRate = holdingRecord.exchangeRate?.toDoubleOrNull(),
                            referenceCost = holdingRecord.refCost?.toDoubleOrNull(),
                            recordIndex = holdingRecord.recordIndex,
                        )
                    }
            }
        }
    }
}
