/*
 * Streams commodity quotes for the given options. It first emits loading, then one placeholder row
 * per option so the list can be shown at once. Next it sends a single quote request for all option
 * codes and turns each returned entry into a parsed row. Each parsed row is passed to updateWith
 * on its matching placeholder, and the same list is emitted again with a server time and real-time
 * tag. On a request error, an error follows the placeholder emission, and all of it runs on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.feature.market.global.MarketCommoditiesData
import com.talrotia.app.utrade.feature.market.global.MarketCommoditiesOptions
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketCommodityRT
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetMarketCommoditiesDataUseCase @Inject constructor() {

    operator fun invoke(options: List<MarketCommoditiesOptions>): Flow<ApiResult<List<MarketCommoditiesData>>> = apiResultFlow {
        emitLoading()

        // Emit placeholders first so the UI can render before quotes arrive
        val commoditiesList = options.map { MarketCommoditiesData(it) }
        emitSuccess(commoditiesList)

        // Codes go out in option order, one per option, and duplicates are passed on as they are.
        val parameter = MultiCodeQuoteseRequestParameter(options.map { it.code })

        when (val requestResult = MarketCommodityRT.sendRequest(parameter)) {
            is HttpApi.Result.Error -> emitError(requestResult.toDefaultException())
            is HttpApi.Result.Success -> {
                // Commodities come back as the forex response type.
                val responseData = requestResult.data

                val updatedSymbols = responseData.entries
                    .mapNotNull {
                        // Entries whose code maps to no known option become null and are dropped
                        // by mapNotNull. A missing or non-numeric price string turns into a null
                        // field instead of failing.
                        val commoditiesOptions = MarketCommoditiesOptions.fromCode(it.s_Code)
                        if (commoditiesOptions != null) {
                            MarketCommoditiesData(
                                commoditiesOptions,
                                it.QOD_Nominal?.toDoubleOrNull(),
                                it.D_Bid?.toDoubleOrNull(),
                                it.D_Ask?.toDoubleOrNull(),
                                it.QOD_Low?.toDoubleOrNull(),
                                it.QOD_High?.toDoubleOrNull(),
                            )
                        } else {
                            null
                        }
                    }

                // The search is linear and stops at the first match, so when one option appears
                // twice only its first placeholder is updated. Entries with no placeholder are
                // ignored.
                updatedSymbols.forEach { updated ->
                    commoditiesList.firstOrNull { it.commoditiesOptions == updated.commoditiesOptions }?.updateWith(updated)
                }

                // A missing contentTime yields a ServerProcessed tag that holds null.
                emitSuccess(
                    commoditiesList,
                    ApiResult.TimeTag.ServerProcessed(responseData.contentTime?.toHkZonedLocalDateTime()),
                    ApiResult.ConnectionTag.Snapshot.RealTime,
                )
            }
        }
    }.flowOn(Dispatchers.IO)
}
