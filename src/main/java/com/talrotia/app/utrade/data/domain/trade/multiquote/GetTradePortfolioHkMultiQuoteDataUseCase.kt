/*
 * Builds a flow of per-code quote data for a Hong Kong trade portfolio, picking the data source
 * from the user's quote right. Every branch builds one mutable map with a placeholder entry per
 * requested code, emits it with no timestamp, then merges fetched fields into that same map and
 * emits it again with a time. Streaming and MobileLevy read from the data core library in batches
 * of 20, while DLSS and RTSS each make one HTTP request for a delayed or real-time snapshot.
 * Failures are thrown inside the flow, and all work runs on the IO dispatcher.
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
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteRT
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * Holds no state, so each invoke call builds a new cold flow and nothing is fetched until a
 * collector subscribes.
 */
class GetTradePortfolioHkMultiQuoteDataUseCase
@Inject
constructor() {
    // The same map object is emitted again after each update, so a collector that keeps an earlier
    // emission will also see later changes.
    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        codeList: Set<String>,
    ): Flow<ApiResult<Map<String, TradePortfolioMultiQuoteData>>> =
        when (quotationRight) {
            // Both of these rights share the library path and the Streaming connection tag.
            ConfigurationUtils.HK.HKQuoteType.Streaming,
            ConfigurationUtils.HK.HKQuoteType.MobileLevy,
            -> {
                flow {
                    val locale = context.getCurrentAppLocale()
                    // Each requested code gets a placeholder entry, so codes missing from every
                    // response still show up in the result.
                    val result = codeList.associateWith { TradePortfolioMultiQuoteData(it) }.toMutableMap()
                    // With an empty code list this branch still emits an empty map and then
                    // completes, unlike the snapshot branches.
                    emit(result to null)

                    // Codes are batched in set iteration order, and each batch's flow is collected
                    // to completion before the next starts. For example, 45 codes give batches of
                    // 20, 20 and 5, tagged with indexes 0, 1 and 2.
                    codeList
                        .chunked(20)
                        .forEachIndexed { index, parts ->
                            DataCoreLibraryDataSource
                                .getQuoteData(
                                    context,
                                    UserMarket.HK,
                                    parts.toList(),
                                    fieldIds,
                                    "HK_TradePortfolioMultiQuote_$index",
                                ).collect {
                                    when (it) {
                                        is ApiResult.Error -> {
                                            // One failed batch ends the whole flow, so later
                                            // batches are never requested.
                                            throw Exception(it.exception)
                                        }

                                        ApiResult.Loading -> {
                                            // Do nothing
                                        }

                                        is ApiResult.Success -> {
                                            // Entries that fail conversion are dropped, and only
                                            // codes already in the map are touched. If updateWith
                                            // returns null, the old entry stays.
                                            it.data
                                                .mapNotNull { data -> data.toTradePortfolioMultiQuoteData(locale) }
                                                .forEach { data ->
                                                    result[data.code]?.updateWith(data)?.let { r ->
                                                        result[data.code] = r
                                                    }
                                                }

                                            // Emits after every successful batch, stamped with the
                                            // device's current time rather than a server time.
                                            emit(result to LocalDateTime.getNow())
                                        }
                                    }
                                }
                        }
                }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
            }

            // DLSS takes the delayed snapshot endpoint and is tagged Snapshot.Delayed.
            ConfigurationUtils.HK.HKQuoteType.DLSS,
            -> {
                flow {
                    // An empty code list ends the flow without emitting anything.
                    if (codeList.isEmpty()) return@flow
                    val result = codeList.associateWith { TradePortfolioMultiQuoteData(it) }.toMutableMap()
                    emit(result to null)

                    when (
                        val response =
                            MultiQuoteDL.sendRequest(
                                MultiCodeQuoteseRequestParameter(codeList.toList()),
                            )
                    ) {
                        is HttpApi.Result.Success -> {
                            // Entries with a null or empty code are skipped, which the non-null
                            // assertion below relies on.
                            response.data.entries
                                .filter { !it.s_Code.isNullOrEmpty() }
                                .forEach { value ->
                                    val code = value.s_Code!!
                                    // A literal "()" is removed from the currency text, and
                                    // numeric fields that don't parse as Double become null.
                                    result[code]?.updateWith(
                                        TradePortfolioMultiQuoteData(
                                            code = code,
                                            name =
                                                getName(
                                                    context.getCurrentAppLocale(),
                                                    value.s_NameTChi,
                                                    value.s_NameSChi,
                                                    value.s_NameEng,
                                                ),
                                            currency = value.D_Currency?.replace("()", ""),
                                            nominal = value.QOD_Nominal?.toDoubleOrNull(),
                                            previousClose = value.D_Close?.toDoubleOrNull(),
                                        ),
                                    )
                                }

                            // Stamped with the server's content time converted to Hong Kong local
                            // time, or null if the response has none.
                            emit(result to response.data.contentTime?.toHkZonedLocalDateTime())
                        }

                        is HttpApi.Result.Error -> {
                            // An HTTP error is thrown, so no further value is emitted after the
                            // placeholder map.
                            throw response.toDefaultException()
                        }
                    }
                }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
            }

            // Same as the DLSS branch except for the real-time endpoint and the Snapshot.RealTime
            // tag.
            ConfigurationUtils.HK.HKQuoteType.RTSS,
            -> {
                flow {
                    if (codeList.isEmpty()) return@flow
                    val result = codeList.associateWith { TradePortfolioMultiQuoteData(it) }.toMutableMap()
                    emit(result to null)

                    when (
                        val response =
                            MultiQuoteRT.sendRequest(
                                MultiCodeQuoteseRequestParameter(codeList.toList()),
                            )
                    ) {
                        is HttpApi.Result.Success -> {
                            response.data.entries
                                .filter { !it.s_Code.isNullOrEmpty() }
                                .forEach { value ->
                                    val code = value.s_Code!!
                                    // The name is resolved from the three name variants using the
                                    // current app locale, read once per entry.
                                    result[code]?.updateWith(
                                        TradePortfolioMultiQuoteData(
                                            code = code,
                                            name =
                                                getName(
                                                    context.getCurrentAppLocale(),
                                                    value.s_NameTChi,
                                                    value.s_NameSChi,
                                                    value.s_NameEng,
                                                ),
                                            currency = value.D_Currency?.replace("()", ""),
                                            nominal = value.QOD_Nominal?.toDoubleOrNull(),
                                            previousClose = value.D_Close?.toDoubleOrNull(),
                                        ),
                                    )
                                }

                            // Apart from the endpoint, the timestamp source matches the delayed
                            // branch.
                            emit(result to response.data.contentTime?.toHkZonedLocalDateTime())
                        }

                        is HttpApi.Result.Error -> {
                            // Ends the flow just as the delayed branch does on failure.
                            throw response.toDefaultException()
                        }
                    }
                }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
            }
        }.flowOn(Dispatchers.IO)

    companion object {
        // The same field id list is sent with every library batch request, whatever the batch size
        // or index.
        private val fieldIds =
            listOf(
                "1",
                "2",
                "3",
                "4",
                "34",
                "49",
                "85",
            )
    }
}
