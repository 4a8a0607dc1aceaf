/*
 * Turns the repository's ADR code list into a sorted list. It re-sorts whenever a new non-null
 * list arrives and drops any sort still running for the previous list.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class GetMarketHkAdrStockCodeUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository
) {

    operator fun invoke(sorting: QuoteseDataSorting): Flow<List<String>> =
        this.quoteseResourceDataRepository.adrCodes
            .filterNotNull()
            .transformLatest { codes ->
                val sortFlow =
                    if (sorting.isSortDescending) flowOf(codes.sortedByDescending { it.toIntOrNull() })
                    else flowOf(codes.sortedBy { it.toIntOrNull() })

                emitAll(sortFlow)
            }

}
