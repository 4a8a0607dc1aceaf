/*
 * Turns a repository list of paired H-share and A-share codes into a sorted list of
 * DtdcStockCodeData. invoke chooses the source flow, skips null emissions, and converts both codes
 * of each entry to StockCode. It then sorts the result by the requested code and direction.
 * flatMapLatest makes each new source list cancel sorting still running for the previous one.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.quotese.DtdcDataSorting
import com.talrotia.app.shared.quotese.model.DtdcMappingData
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetMarketHkDtdcStockCodeUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
    private val formatStockCode: FormatStockCodeUseCase,
) {
    operator fun invoke(
        sorting: DtdcDataSorting,
        isDtdc: Boolean = true,
    ): Flow<List<DtdcStockCodeData>> = getStaticList(isDtdc).filterNotNull().map {
        // If formatStockCode returns null, the raw string is kept and tagged as an HK StockCode,
        // so every source entry still yields one result row.
        it.map { data ->
            DtdcStockCodeData(
                hStockCode = formatStockCode(data.hStockCode)
                    ?: StockCode(
                        string = data.hStockCode,
                        stockMarket = StockMarket.HK,
                    ),
                aStockCode = formatStockCode(data.aStockCode)
                    ?: StockCode(
                        string = data.aStockCode,
                        stockMarket = StockMarket.HK,
                    ),
            )
        }
    }.flatMapLatest { mapping ->
        if (mapping.isEmpty()) {
            // An empty mapping emits an empty list straight away and skips sorting.
            flowOf(emptyList())
        } else flow {
            // The sort key and direction come from the sorting subtype and its isSortDescending
            // flag. For example, ByACode with isSortDescending true orders rows by aStockCode from
            // highest to lowest.
            when {
                sorting is DtdcDataSorting.ByHkCode && sorting.isSortDescending -> emit(
                    mapping.sortedByDescending { it.hStockCode },
                )

                sorting is DtdcDataSorting.ByHkCode && !sorting.isSortDescending -> emit(
                    mapping.sortedBy { it.hStockCode },
                )

                sorting is DtdcDataSorting.ByACode && sorting.isSortDescending -> emit(
                    mapping.sortedByDescending { it.aStockCode },
                )

                sorting is DtdcDataSorting.ByACode && !sorting.isSortDescending -> emit(
                    mapping.sortedBy { it.aStockCode },
                )
            }
        }
    }

    /**
     * Returns dtdcDataList when isDtdc is true and dcmDataList otherwise. Null emissions from
     * either flow are removed by invoke.
     */
    private fun getStaticList(isDtdc: Boolean): Flow<List<DtdcMappingData>?> {
        return if (isDtdc) {
            quoteseResourceDataRepository.dtdcDataList
        } else {
            quoteseResourceDataRepository.dcmDataList
        }
    }
}
