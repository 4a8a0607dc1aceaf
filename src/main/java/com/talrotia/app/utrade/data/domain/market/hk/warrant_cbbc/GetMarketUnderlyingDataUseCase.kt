/*
 * Produces a flow of quote data for the asset underlying an HK warrant or CBBC. The request is
 * routed twice: first by whether the code counts as an HK stock or as another underlying, then by
 * the user's quote entitlement. DLSS and RTSS get a single HTTP snapshot tagged as delayed.
 * MobileLevy and Streaming get a live subscription that emits an empty record first and then
 * merges each pushed update into it. Every returned flow runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.hk.warrant_cbbc

import android.content.Context
import android.text.TextUtils
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.ApiResult.ConnectionTag.Snapshot
import com.talrotia.app.shared.api.ApiResult.TimeTag.ServerProcessed
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.quote.OtherUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.QuoteUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.UnderlyingData
import com.talrotia.app.shared.dclb.model.quote.toOtherUnderlyingData
import com.talrotia.app.shared.dclb.model.quote.toQuoteUnderlyingData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.QuoteUnderlyingDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.DLSS
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.MobileLevy
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.RTSS
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType.Streaming
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetMarketUnderlyingDataUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {

    /**
     * Both branches return flows of subtypes of UnderlyingData, so the caller receives either
     * QuoteUnderlyingData or OtherUnderlyingData. It has to check the runtime type to tell them
     * apart.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        code: String,
        subscriberName: String,
    ): Flow<ApiResult<UnderlyingData>> {
        val stockCode = formatStockCode(code)
        // A code goes down the HK path if formatStockCode places it in StockMarket.HK, or if it is
        // all digits. Any other code is treated as an index or other underlying and keeps its raw
        // string.
        return when (stockCode?.stockMarket == StockMarket.HK || TextUtils.isDigitsOnly(code)) {
            false -> {
                requestIndexUnderlyingData(context, quotationRight, code, subscriberName)
            }
            true -> {
                // A digits-only code that formatStockCode cannot parse still reaches this branch.
                // In that case it is wrapped as StockCode(code, StockMarket.HK) so the HK path
                // always gets a non-null StockCode.
                requestHkUnderlyingData(
                    context,
                    quotationRight,
                    stockCode ?: StockCode(code, StockMarket.HK),
                    subscriberName
                )
            }
        }
    }

    private fun requestHkUnderlyingData(
        context: Context,
        quotationRight: HKQuoteType,
        stockCode: StockCode,
        subscriberName: String,
    ): Flow<ApiResult<QuoteUnderlyingData>> =
        when (quotationRight) {
            // Only stockCode is passed, so code stays null inside requestSnapshot. That makes it
            // take the stockCode branches, including the QuoteUnderlyingData case that
            // dereferences stockCode.
            DLSS, RTSS -> requestSnapshot<QuoteUnderlyingData>(context, stockCode = stockCode)
            MobileLevy, Streaming -> {
                flow {
                    // The locale is read once per collection, so names in pushed updates follow
                    // the locale that was active when collection started.
                    val locale = context.getCurrentAppLocale()
                    var underlyingData = QuoteUnderlyingData(stockCode = stockCode)
                    // A blank record paired with a null time is emitted before subscribing.
                    // Collectors therefore get a value even if no push ever arrives.
                    emit(underlyingData to null)

                    // Exactly one code is subscribed. The pushed list is therefore expected to
                    // hold at most one item for that code.
                    DataCoreLibraryDataSource.getQuoteData(
                        context = context,
                        market = UserMarket.HK,
                        codes = listOf(stockCode.stringInServerRequestFormat),
                        fieldIds = fieldsId,
                        subscriberName = subscriberName
                    ).collect {
                        // An Error throws from inside collect, which ends both the subscription
                        // and this flow. Loading is ignored because the placeholder has already
                        // been emitted.
                        when (it) {
                            is ApiResult.Error -> throw Exception(it.exception)
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                // singleOrNull yields null when a push holds zero items or more
                                // than one. The result is folded into the previous value rather
                                // than replacing it.
                                underlyingData = underlyingData.updateWith(
                                    it.data.singleOrNull()
                                        ?.toQuoteUnderlyingData(locale, stockCode)
                                )
                                // The second element of the pair carries the local receive time.
                                // The placeholder emitted earlier carried null here instead.
                                emit(underlyingData to LocalDateTime.getNow())
                            }
                        }
                    }
                }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * This mirrors the HK path, but it keys everything on the raw code string and builds
     * OtherUnderlyingData instead of QuoteUnderlyingData.
     */
    private fun requestIndexUnderlyingData(
        context: Context,
        quotationRight: HKQuoteType,
        code: String,
        subscriberName: String,
    ): Flow<ApiResult<OtherUnderlyingData>> =
        when (quotationRight) {
            // Only code is passed, so stockCode stays null. The OtherUnderlyingData case in
            // requestSnapshot relies on code being non-null.
            DLSS, RTSS -> requestSnapshot<OtherUnderlyingData>(context, code = code)
            MobileLevy, Streaming -> {
                flow {
                    val locale = context.getCurrentAppLocale()
                    var underlyingData = OtherUnderlyingData(code = code)
                    emit(underlyingData to null)

                    DataCoreLibraryDataSource.getQuoteData(
                        context = context,
                        market = UserMarket.HK,
                        codes = listOf(code),
                        fieldIds = fieldsId,
                        subscriberName = subscriberName
                    ).collect {
                        when (it) {
                            is ApiResult.Error -> throw Exception(it.exception)
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                underlyingData = underlyingData.updateWith(
                                    it.data.singleOrNull()?.toOtherUnderlyingData(locale, code)
                                )
                                emit(underlyingData to LocalDateTime.getNow())
                            }
                        }
                    }
                }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * T is reified so that T::class can choose which model to build. Callers must pair
     * QuoteUnderlyingData with stockCode and OtherUnderlyingData with code; otherwise the matching
     * !! throws.
     */
    private inline fun <reified T : Any> requestSnapshot(
        context: Context,
        code: String? = null,
        stockCode: StockCode? = null,
    ): Flow<ApiResult<T>> {
        return apiResultFlow {
            // Loading is emitted before the request, so the screen can show progress while the
            // HTTP call runs.
            emitLoading()
            // A non-null code always wins. The stockCode's server format is used only when code is
            // absent.
            val param = if (code == null) {
                SingleCodeQuoteseRequestParameter(stockCode?.stringInServerRequestFormat ?: "")
            } else {
                SingleCodeQuoteseRequestParameter(code)
            }
            when (val it = QuoteUnderlyingDL.sendRequest(param)) {
                is HttpApi.Result.Error -> {
                    // On an HTTP error nothing else is emitted after Loading except this error.
                    emitError(it.toDefaultException())
                }

                is HttpApi.Result.Success -> {
                    // The entry is accepted only if its s_Code equals the requested code. If the
                    // entry is missing or belongs to another code, the flow completes having
                    // emitted only Loading.
                    it.data.entry?.takeIf { entry ->
                        entry.s_Code == (code ?: stockCode?.stringInServerRequestFormat)
                    }
                        ?.let { entry ->
                            val name = context.getCurrentAppLocale().getString(
                                tc = entry.s_NameTChi,
                                sc = entry.s_NameSChi,
                                en = entry.s_NameEng
                            )
                            emitSuccess(
                                when (T::class) {
                                    // T::class is compared exactly, so any type other than these
                                    // two models reaches the else branch and throws
                                    // NotImplementedError.
                                    QuoteUnderlyingData::class -> QuoteUnderlyingData(
                                        stockCode = stockCode!!,
                                        name = name,
                                        nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                        close = entry.D_Close?.toDoubleOrNull(),
                                        change = entry.QOD_Change?.toDoubleOrNull(),
                                        percentChange = entry.QOD_PercentChange?.toDoubleOrNull()
                                    )

                                    OtherUnderlyingData::class -> OtherUnderlyingData(
                                        code = code!!,
                                        name = name,
                                        nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                        close = entry.D_Close?.toDoubleOrNull(),
                                        change = entry.QOD_Change?.toDoubleOrNull(),
                                        percentChange = entry.QOD_PercentChange?.toDoubleOrNull()
                                    )

                                    else -> throw NotImplementedError()
                                } as T,
                                ServerProcessed(it.data.contentTime?.toHkZonedLocalDateTime()),
                                Snapshot.Delayed
                            )
                        }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Both streaming paths pass this same field list, so the HK and index subscriptions ask for
     * identical fields.
     */
    companion object {
        // Quote field ids subscribed for the underlying
        private val fieldsId: List<String> = listOf(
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
