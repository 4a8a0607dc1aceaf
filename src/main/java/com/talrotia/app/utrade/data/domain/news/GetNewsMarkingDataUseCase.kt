/*
 * Loads marked news for a language and maps each item to MarketNewsData with up to three HK
 * related stock codes. The list is emitted once, sorted by descending timestamp, on the IO
 * dispatcher. Failures are thrown rather than emitted, leaving their conversion to asApiResult.
 */
package com.talrotia.app.utrade.data.domain.news

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsMarking
import com.talrotia.app.utrade.shared.api.mcontent.news.NewsMarkingRequestParameter
import com.talrotia.app.utrade.util.news.NewsUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * formatStockCode is invoked on each related code, and a null result drops that code.
 */
class GetNewsMarkingDataUseCase @Inject constructor(
    val formatStockCode: FormatStockCodeUseCase
) {

    operator fun invoke(lang: String): Flow<ApiResult<List<MarketNewsData>>> {
        return flow {
            val resp = NewsMarking.sendRequest(
                NewsMarkingRequestParameter(
                    lang = lang
                )
            )
            when (resp) {
                is MContentApi.Result.Error -> {
                    // Throwing ends the flow without emitting a list.
                    throw resp.toDefaultException()
                }

                is MContentApi.Result.Success -> {

                    // A null news field yields an empty list, which is still emitted once.
                    val result = resp.data.news?.map {
                        // Codes are formatted, then filtered to HK, then cut to three, so codes
                        // that fail to format or are not HK never take a slot. For example, five
                        // products with one unformattable and one non-HK code leave three codes,
                        // and all three are kept. A missing product list gives no codes.
                        MarketNewsData(
                            id = it.refID.orEmpty(),
                            topic = it.topic,
                            headline = it.headline,
                            timestamp = NewsUtil.formatTimeFromNews(it.newsDate),
                            language = it.language.orEmpty(),
                            relatedCodes = it.relatedProducts
                                ?.mapNotNull { def -> formatStockCode(def.relatedCode) }
                                ?.filter { def -> def.stockMarket == StockMarket.HK }
                                ?.take(3)
                                .orEmpty()
                        )
                    }.orEmpty()

                    emit(
                        result.sortedByDescending { it.timestamp }
                    )
                }
            }
        }.asApiResult().flowOn(Dispatchers.IO)
    }

}
