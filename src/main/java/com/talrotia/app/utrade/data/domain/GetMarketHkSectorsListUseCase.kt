/*
 * Turns the repository's stream of sector lists into formatted sector data wrapped in ApiResult.
 * Each list emitted by sectorList replaces any still-running work on the previous one, because
 * transformLatest cancels it. The list is optionally cut to a given size, and every related code
 * is passed through FormatStockCodeUseCase. A null list ends the inner flow with an exception
 * before anything is emitted for it.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class GetMarketHkSectorsListUseCase
    @Inject
    constructor(
        private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
        private val formatStockCode: FormatStockCodeUseCase,
    ) {
        // A null size keeps the whole list, while minOf keeps take within the list's length: size
        // 3 on 10 items yields 3, and size 20 on 10 items yields 10. A negative size makes take
        // throw.
        operator fun invoke(size: Int? = null): Flow<ApiResult<List<FormattedSectorData>>> =
            quoteseResourceDataRepository
                .sectorList
                .transformLatest { fullList ->
                    emitAll(
                        flow {
                            // A missing sector list is reported as an error through asApiResult.
                            val effectiveList =
                                (if (size != null) fullList?.take(minOf(size, fullList.size)) else fullList)
                                    ?: throw Exception()
                            // Any raw related code that formatStockCode returns null for is kept
                            // as its original string, tagged with the HK market.
                            emit(
                                effectiveList.map { item ->
                                    FormattedSectorData(
                                        code = item.code,
                                        engName = item.engName,
                                        tcName = item.tcName,
                                        scName = item.scName,
                                        relatedCodes =
                                            item.relatedCodes.map { raw ->
                                                formatStockCode(raw) ?: StockCode(
                                                    string = raw,
                                                    stockMarket = StockMarket.HK,
                                                )
                                            },
                                    )
                                },
                            )
                        },
                    )
                }.asApiResult()
    }
