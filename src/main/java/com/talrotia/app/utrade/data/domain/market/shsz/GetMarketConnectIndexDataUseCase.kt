/*
 * Produces a stream of quotes for the CSI.000300 index. Each time the shared index JSON emits, the
 * code picks that index from the China list for the app's locale and requests its quote. It then
 * turns the matching entry into IndexListData. flatMapLatest cancels any unfinished request when
 * new JSON arrives, and flowOn runs the whole chain on the IO dispatcher. Subscribers receive
 * loading, error or success results, and a success carries a server time tag.
 */
package com.talrotia.app.utrade.data.domain.market.shsz

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketIndexDL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

/**
 * The use case takes no dependencies. Each invoke builds a new flow chain from the shared JSON
 * flow.
 */
class GetMarketConnectIndexDataUseCase @Inject constructor() {
    operator fun invoke(context: Context): Flow<ApiResult<IndexListData>> =
        IndexJson.indexJsonResponseData
            .flatMapLatest { jsonData ->
                apiResultFlow {
                    // Any of these yields the same "Invalid index." error and ends this inner flow
                    // before a loading state is emitted: the JSON is null, the locale data or
                    // China list is missing, or no item has the code CSI.000300.
                    val index = jsonData
                        ?.getJsonData(context.getCurrentAppLocale())
                        ?.china
                        ?.items
                        ?.firstOrNull { it.code == "CSI.000300" }
                        ?.takeIf { !it.code.isNullOrEmpty() }
                        ?: run {
                            emitError(Exception("Invalid index."))
                            return@apiResultFlow
                        }
                    // The item found above already matched a non-null code, so this branch only
                    // gives a non-null local value.
                    val indexCode = index.code ?: run {
                        emitError(Exception("Index has no code."))
                        return@apiResultFlow
                    }

                    // Loading is emitted only after a valid code is found, so index lookup errors
                    // are never preceded by a loading state.
                    emitLoading()
                    when (val response = MarketIndexDL.sendRequest(
                        MultiCodeQuoteseRequestParameter(listOf(indexCode)),
                    )) {
                        is HttpApi.Result.Error -> emitError(response.toDefaultException())
                        is HttpApi.Result.Success -> {
                            // Only the entry whose s_Code equals the requested code is used. A
                            // price field that is null or not numeric becomes null instead of
                            // failing: "12.5" gives 12.5, while "-" gives null.
                            val result = response.data.entries.firstOrNull { it.s_Code == indexCode }
                                ?.let { entry ->
                                    IndexListData(
                                        code = indexCode,
                                        indexName = index.name,
                                        nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                        low = entry.QOD_Low?.toDoubleOrNull(),
                                        high = entry.QOD_High?.toDoubleOrNull(),
                                        percentChange = entry.QOD_PercentChange?.toDoubleOrNull(),
                                        change = entry.QOD_Change?.toDoubleOrNull(),
                                    )
                                }
                            // If no entry matches, the result is an error rather than an empty
                            // success.
                            if (result == null) {
                                emitError(Exception("Desired code not found from returned data."))
                            } else {
                                // The time comes from the content time's hk field and is read in
                                // the Chinese time zone. The data is marked as a delayed snapshot.
                                emitSuccess(
                                    data = result,
                                    timeTag = ApiResult.TimeTag.ServerProcessed(
                                        localDateTime = response.data.contentTime?.hk,
                                        timeZone = QuoteseApi.TIMEZONE_CHINESE,
                                    ),
                                    connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                                )
                            }
                        }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
}
