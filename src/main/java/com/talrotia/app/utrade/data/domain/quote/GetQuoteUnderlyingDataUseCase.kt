/*
 * Resolves a quote code into a flow of underlying-security data, choosing the source from the
 * code's market and the user's HK quote entitlement. The invoke operator formats the code and
 * routes it to one of three private builders: HK, US or other markets. The HK builder either
 * streams live updates from DataCoreLibraryDataSource or makes a single delayed HTTP snapshot
 * request. The other-market builder makes the same kind of snapshot request, while the US builder
 * emits a result holding only the code. Each builder wraps its output in ApiResult and runs
 * upstream on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote

import android.content.Context
import android.text.TextUtils
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.OtherUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.QuoteUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.shared.dclb.model.quote.toQuoteUnderlyingData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteUnderlyingDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * Class to provide Quotation data
 */
class GetQuoteUnderlyingDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {
    /**
     * Returns a cold flow, so no request is made until it is collected; subscriberName is only
     * used on the HK streaming path.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        code: String,
        subscriberName: String,
    ): Flow<ApiResult<UnderlyingData>> {
        val stockCode = formatStockCode(code)
        // The HK path is taken when the formatted market is HK or the raw code is all digits.
        // Otherwise a US market picks the US path, and anything else goes to the other-market
        // path, including a null result from formatStockCode. For example, a digit-only code that
        // formats to null becomes StockCode(code, HK).
        return if (stockCode?.stockMarket != StockMarket.HK && !TextUtils.isDigitsOnly(code)) {
            if (stockCode != null && stockCode.stockMarket == StockMarket.US) {
                requestUsUnderlyingData(context, stockCode)
            } else {
                requestOtherUnderlyingData(context, code)
            }
        } else {
            // Digit-only codes are treated as HK codes
            requestHkUnderlyingData(
                context,
                quotationRight,
                stockCode ?: StockCode(code, StockMarket.HK),
                subscriberName
            )
        }.let {
            // The branches return flows of QuoteUnderlyingData or OtherUnderlyingData; this cast
            // gives them the shared UnderlyingData return type.
            it as Flow<ApiResult<UnderlyingData>>
        }
    }

    /**
     * Streaming and MobileLevy get live updates, while DLSS and RTSS get a single snapshot tagged
     * as delayed.
     */
    private fun requestHkUnderlyingData(
        context: Context,
        quotationRight: HKQuoteType,
        stockCode: StockCode,
        subscriberName: String,
    ): Flow<ApiResult<QuoteUnderlyingData>> = when (quotationRight) {
        HKQuoteType.Streaming,
        HKQuoteType.MobileLevy,
        -> flow<Pair<QuoteUnderlyingData, LocalDateTime?>> {
            val appLocale = context.getCurrentAppLocale()
            // A placeholder holding only the code is emitted first, with a null time, so
            // collectors have a value before the first server push.
            var stockData = QuoteUnderlyingData(stockCode)
            emit(stockData to null)

            // Subscribes to the fields in fieldsId for this one code; each success updates the
            // accumulated stockData rather than replacing it.
            DataCoreLibraryDataSource.getQuoteData(
                context,
                UserMarket.HK,
                listOf(stockCode.stringInServerRequestFormat),
                fieldsId,
                subscriberName
            ).collect { result ->
                when (result) {
                    is ApiResult.Error -> {
                        // Throwing ends both the collection and this flow, so no further updates
                        // are emitted after an error.
                        throw Exception(result.exception)
                    }
                    ApiResult.Loading -> {}
                    is ApiResult.Success -> {
                        // singleOrNull yields null when the response has zero entries or more than
                        // one, and that null is passed to updateWith.
                        stockData = stockData.updateWith(
                            result.data.singleOrNull()?.toQuoteUnderlyingData(
                                appLocale,
                                stockCode
                            )
                        )
                        // The pair's second element is the local time the update was processed,
                        // which toApiResultFlowWithLocalProcessedTime uses for its time tag.
                        emit(stockData to LocalDateTime.getNow())
                    }
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(
            ApiResult.ConnectionTag.Streaming
        ).flowOn(Dispatchers.IO)
        HKQuoteType.DLSS,
        HKQuoteType.RTSS,
        -> apiResultFlow {
            emitLoading()
            when (
                val response =
                    QuoteUnderlyingDL.sendRequest(SingleCodeQuoteseRequestParameter(stockCode.stringInServerRequestFormat))
            ) {
                is HttpApi.Result.Error -> emitError(response.toDefaultException())
                is HttpApi.Result.Success -> {
                    response.data.entry
                        .takeIf { it.s_Code == stockCode.stringInServerRequestFormat }
                        ?.let { data ->
                            emitSuccess(
                                data = QuoteUnderlyingData(
                                    stockCode,
                                    context.getCurrentAppLocale().getString(
                                        tc = data.s_NameTChi,
                                        sc = data.s_NameSChi,
                                        en = data.s_NameEng
                                    ),
                                    data.QOD_Nominal?.toDoubleOrNull(),
                                    data.D_Close?.toDoubleOrNull(),
                                    data.QOD_Change?.toDoubleOrNull(),
                                    data.QOD_PercentChange?.toDoubleOrNull(),
                                ),
                                timeTag = ApiResult.TimeTag.ServerProcessed(
                                    response.data.contentTime?.toHkZonedLocalDateTime()
                                ),
                                connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                            )
                        }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Makes no request and emits a single success holding only the stock code; context is not
     * read.
     */
    private fun requestUsUnderlyingData(
        context: Context,
        stockCode: StockCode
    ): Flow<ApiResult<QuoteUnderlyingData>> = apiResultFlow {
        emitSuccess(QuoteUnderlyingData(stockCode))
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the same snapshot endpoint as the HK delayed path, but sends the raw unformatted code
     * and keeps only the localized name.
     */
    private fun requestOtherUnderlyingData(
        context: Context,
        code: String,
    ): Flow<ApiResult<OtherUnderlyingData>> = apiResultFlow {
        emitLoading()
        when (
            val response = QuoteUnderlyingDL.sendRequest(SingleCodeQuoteseRequestParameter(code))
        ) {
            is HttpApi.Result.Error -> emitError(response.toDefaultException())
            is HttpApi.Result.Success -> {
                response.data.entry
                    .takeIf { it.s_Code == code }
                    ?.let { data ->
                        emitSuccess(
                            data = OtherUnderlyingData(
                                code = code,
                                name = context.getCurrentAppLocale().getString(
                                    sc = data.s_NameSChi,
                                    tc = data.s_NameTChi,
                                    en = data.s_NameEng
                                ),
                            ),
                            timeTag = ApiResult.TimeTag.ServerProcessed(
                                response.data.contentTime?.toHkZonedLocalDateTime()
                            ),
                            connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * Field IDs sent with every HK streaming subscription.
         */
        private val fieldsId = listOf(
            "1",
            "2",
            "3",
            "4",
            "34",
            "36",
            "40",
            "49",
        )
    }
}
