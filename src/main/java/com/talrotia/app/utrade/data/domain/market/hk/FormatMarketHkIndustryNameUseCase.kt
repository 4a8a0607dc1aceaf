/*
 * Looks up an HK industry code in the repository's industry list and returns that industry's name
 * for the given locale, or null when it cannot be found.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.singleOrNull

class FormatMarketHkIndustryNameUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
    /**
     * runCatching turns any failure into null. singleOrNull also gives null if the list flow is
     * empty or emits more than once, as does a code with no match.
     */
    suspend operator fun invoke(appLocale: AppLocale, code: String): String? = runCatching {
        quoteseResourceDataRepository.industryList.singleOrNull()
            ?.find { it.code == code }
            ?.let { industry ->
                appLocale.getString(
                    industry.tcName,
                    industry.scName,
                    industry.engName,
                )
            }
    }.getOrNull()
}
