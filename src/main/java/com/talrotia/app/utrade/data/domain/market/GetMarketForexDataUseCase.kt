/*
 * Streams forex quotes for the given options. It first emits loading, then one placeholder per
 * currency pair built from the option's code and currencies. One request then fetches all codes,
 * and each returned entry is parsed into a full row. That row is passed to updateWith on the
 * placeholder found by code in a lookup map, and the original list is emitted again with a server
 * time and real-time tag. A request error is emitted after the placeholders, and the work runs on
 * the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.feature.market.global.MarketForexData
import com.talrotia.app.utrade.feature.market.global.MarketForexOptions
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketForexRT
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetMarketForexDataUseCase @Inject constructor() {

    operator fun invoke(options: List<MarketForexOptions>): Flow<ApiResult<List<MarketForexData>>> = apiResultFlow {
        emitLoading()

        // Emit placeholders first so the UI can render before quotes arrive
        val forexList = options.map { MarketForexData(it.code, it.fromCurrency, it.toCurrency) }
        // The map holds the same objects as forexList, so updating through it changes what the
        // list emits. When codes repeat, associateBy keeps the last one, so only that placeholder
        // gets updated.
        val forexMap = forexList.associateBy { it.code }
        emitSuccess(forexList)

        val parameter = MultiCodeQuoteseRequestParameter(options.map { it.code })

        when (val requestResult = MarketForexRT.sendRequest(parameter)) {
            is HttpApi.Result.Error -> emitError(requestResult.toDefaultException())
            is HttpApi.Result.Success -> {
                val responseData = requestResult.data

                val updatedSymbols = responseData.entries
                    .mapNotNull {
                        // Unknown codes are dropped, and prices that are absent or not numeric
                        // become null.
                        val forexOptions = MarketForexOptions.fromCode(it.s_Code)
                        if (forexOptions != null) {
                            // Unlike commodities, rows here also carry percent change and change,
                            // parsed in the order the constructor expects.
                            MarketForexData(
                                forexOptions.code,
                                forexOptions.fromCurrency,
                                forexOptions.toCurrency,
                                it.D_Bid?.toDoubleOrNull(),
                                it.D_Ask?.toDoubleOrNull(),
                                it.QOD_Low?.toDoubleOrNull(),
                                it.QOD_High?.toDoubleOrNull(),
                                it.QOD_PercentChange?.toDoubleOrNull(),
                                it.QOD_Change?.toDoubleOrNull()
                            )
                        } else {
                            null
                        }
                    }

                // Lookup by code is constant time. A code with no placeholder is skipped without
                // error.
                updatedSymbols.forEach { updated ->
                    forexMap[updated.code]?.updateWith(updated)
                }

                emitSuccess(
                    forexList,
                    ApiResult.TimeTag.ServerProcessed(responseData.contentTime?.toHkZonedLocalDateTime()),
                    ApiResult.ConnectionTag.Snapshot.RealTime,
                )
            }
        }
    }.flowOn(Dispatchers.IO)
}
