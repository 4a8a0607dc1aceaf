/*
 * Resolves a US industry code to its display name from the repository's industry list. It returns
 * null when no name is found or the lookup throws.
 */
package com.talrotia.app.utrade.data.domain.market.us

import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import kotlinx.coroutines.flow.singleOrNull
import javax.inject.Inject

class FormatMarketUsIndustryNameUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
    suspend operator fun invoke(code: String): String? =
        try {
            // singleOrNull yields null unless the flow emits exactly one list.
            quoteseResourceDataRepository.usIndustryList
                .singleOrNull()
                ?.find { it.code == code }
                ?.name
        } catch (e: Throwable) {
            null
        }
}
