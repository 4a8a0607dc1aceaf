/*
 * Builds a flow of popular Hong Kong stocks for the given locale. It first requests the popularity
 * list, maps each entry to HotStockData with a formatted code and a locale-picked name, keeps the
 * first five and emits them. It then requests quotes for those codes and emits the list again,
 * with the percent change filled in wherever a quote matches. A failed request throws inside the
 * flow, which asApiResult wraps, and all the work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.search

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.HotStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.hot_stock.PopularityListHk
import com.talrotia.app.utrade.shared.api.mcontent.hot_stock.PopularityListHkRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketLeadStockDL

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetHotStockHkUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase
) {
    operator fun invoke(appLocale: AppLocale): Flow<ApiResult<List<HotStockData>>> {
        return flow {
            var hotStockHkList: List<HotStockData> = emptyList()

            val popularityListHkResult = PopularityListHk.sendRequest(PopularityListHkRequestParameter)

            val popularityListHkResponseData = when (popularityListHkResult) {
                is MContentApi.Result.Success -> popularityListHkResult.data
                is MContentApi.Result.Error -> throw popularityListHkResult.toDefaultException()
            }

            // Keep only the top five popular stocks
            hotStockHkList = popularityListHkResponseData.dataList
                ?.map {
                    // If formatStockCode returns null, the raw code becomes an HK StockCode, and a
                    // null raw code becomes an empty string.
                    HotStockData(
                        code = formatStockCode(it.code) ?: StockCode(it.code ?: "", StockMarket.HK),
                        name = getName(appLocale, it.nameTc, it.nameSc, it.nameEng)
                    )
                }?.take(5) ?: emptyList()
            // This first emission comes before the quote request, so collectors get codes and
            // names even if that request later throws.
            emit(hotStockHkList)

            // The quote request lists codes in server format, in list order. An empty list still
            // sends the request.
            val marketHsiCapitalizationChineseResponseData = when(val result = MarketLeadStockDL.sendRequest(
                MultiCodeQuoteseRequestParameter(
                    hotStockHkList.map { it.code.stringInServerRequestFormat }
                )
            )) {
                is HttpApi.Result.Success -> result.data
                is HttpApi.Result.Error -> throw result.toDefaultException()
            }

            hotStockHkList = hotStockHkList.map { hotStockHk ->
                val entry = marketHsiCapitalizationChineseResponseData.entries.find {
                    // Matching is by server-format code string, and the first matching entry wins.
                    it.s_Code == hotStockHk.code.stringInServerRequestFormat
                }
                if (entry != null) {
                    // A null or non-numeric QOD_PercentChange leaves changePercent null.
                    HotStockData(
                        code = hotStockHk.code,
                        name = hotStockHk.name,
                        changePercent = entry.QOD_PercentChange?.toDoubleOrNull()
                    )
                } else {
                    // A stock with no matching quote keeps its earlier data.
                    hotStockHk
                }
            }
            // The second emission keeps the first list's order and size, at most five items.
            emit(hotStockHkList)
        }.asApiResult().flowOn(Dispatchers.IO)
    }
}
