/*
 * Builds a flow of quote data for a set of US portfolio codes, using either one delayed snapshot
 * request or merged streaming subscriptions, depending on the quote right. Both branches first
 * emit placeholder entries keyed by the caller's codes. They then merge each update into those
 * same entry objects through updateWith and emit the whole map again with a timestamp. The
 * resulting pair flows are wrapped as ApiResult flows and run on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.trade.multiquote

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.TradePortfolioMultiQuoteData
import com.talrotia.app.shared.dclb.model.toTradePortfolioMultiQuoteData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.UsMultiQuoteDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.LocalDateTime

class GetTradePortfolioUSMultiQuoteDataUseCase @Inject constructor() {
    /**
     * Returns a cold flow, so no request or subscription starts until a collector subscribes, and
     * each collection starts over with fresh placeholders.
     */
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        codeList: Set<String>,
    ): Flow<ApiResult<Map<String, TradePortfolioMultiQuoteData>>> {
        return when (quotationRight) {
            ConfigurationUtils.US.USQuoteType.DLSS -> {
                flow<Pair<Map<String, TradePortfolioMultiQuoteData>, ZonedLocalDateTime?>> {
                    // An empty code set ends the inner flow before any emission or network call.
                    if (codeList.isEmpty()) return@flow
                    // Emit placeholder entries before the snapshot arrives
                    val codeDataMap = codeList.associateWith { TradePortfolioMultiQuoteData(it) }.toMutableMap()
                    emit(codeDataMap to null)
                    // The prefix is added only to the request, so "ABC" is sent as "US.ABC" while
                    // "US.ABC" is sent unchanged. The map keys keep the caller's form, so a
                    // returned s_Code must equal a key exactly to be applied.
                    val codes = codeList.map { if (it.startsWith("US.")) it else "US.$it" }
                    val requestParameter = MultiCodeQuoteseRequestParameter(codes)
                    // An HTTP error is thrown out of the flow and ends it after the placeholder
                    // emission.
                    when (val result = UsMultiQuoteDL.sendRequest(requestParameter)) {
                        is HttpApi.Result.Error -> throw result.toDefaultException()
                        is HttpApi.Result.Success -> {
                            // Entries with a null or empty code are skipped, and codes not in the
                            // caller's set are dropped by the map lookup below.
                            result.data.entries
                                .filter { !it.s_Code.isNullOrEmpty() }
                                .forEach { entry ->
                                    val code = entry.s_Code!!
                                    val oldItem = codeDataMap[code] ?: return@forEach
                                    val updateItem = TradePortfolioMultiQuoteData(
                                        code = code,
                                        name = entry.s_NameEng,
                                        nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                        previousClose = entry.D_Close?.toDoubleOrNull(),
                                        bid = entry.D_Bid?.toDoubleOrNull(),
                                        ask = entry.D_Ask?.toDoubleOrNull(),
                                    )
                                    // The map holds the same objects that were emitted as
                                    // placeholders, so the second emission reuses that map rather
                                    // than a new one.
                                    oldItem.updateWith(updateItem)
                                }
                            // A missing contentTime gives a null timestamp on this final emission.
                            emit(codeDataMap to result.data.contentTime?.toZonedLocalDateTime())
                        }
                    }
                }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed).flowOn(Dispatchers.IO)
            }
            ConfigurationUtils.US.USQuoteType.Streaming -> {
                flow<Pair<Map<String, TradePortfolioMultiQuoteData>, LocalDateTime?>> {
                    if (codeList.isEmpty()) return@flow
                    val appLocale = context.getCurrentAppLocale()
                    // Emit placeholder entries before the first streaming update
                    val codeDataMap = codeList.associateWith { TradePortfolioMultiQuoteData(it) }.toMutableMap()
                    emit(codeDataMap to null)
                    // Subscribe in batches of 20 codes, each with its own request key
                    val quoteDataFlows = codeList.chunked(20).mapIndexed { index, chunk ->
                        DataCoreLibraryDataSource.getQuoteData(
                            context = context,
                            market = UserMarket.US_CORE,
                            codes = chunk.toList(),
                            fieldIds = fieldIds,
                            subscriberName = "US_TradePortfolioMultiQuote_${index}",
                        )
                    }
                    // The chunk flows are collected concurrently, so updates from different
                    // batches interleave. For example, 45 codes give three subscriptions of 20, 20
                    // and 5 codes, named with suffixes 0, 1 and 2.
                    quoteDataFlows.merge().collect { result ->
                        when (result) {
                            is ApiResult.Error -> throw Exception(result.exception)
                            // Loading results skip the emission below, so only successes re-emit
                            // the map.
                            ApiResult.Loading -> return@collect
                            is ApiResult.Success -> result.data.mapNotNull {
                                // Items that convert to null are dropped, and all conversions use
                                // the locale read once when collection starts.
                                it.toTradePortfolioMultiQuoteData(appLocale)
                            }.forEach { updateItem ->
                                val oldItem = codeDataMap[updateItem.code] ?: return@forEach
                                oldItem.updateWith(updateItem)
                            }
                        }
                        // The timestamp is the device clock at each update, not a server time.
                        // This matches the local processed-time wrapper used for this branch.
                        emit(codeDataMap to LocalDateTime.getNow())
                    }
                }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming).flowOn(Dispatchers.IO)
            }
        }
    }

    companion object {
        /**
         * The same field ids are requested for every streaming batch.
         */
        private val fieldIds = listOf("1", "2", "3", "4", "34", "49", "85")
    }
}
