/*
 * Models the company score request as loading, as success carrying the score data and an optional
 * time, or as error.
 */
package com.talrotia.app.utrade.feature.quote.overview

import com.talrotia.app.shared.dclb.model.quote.QuoteCompanyScoreData

import kotlinx.datetime.LocalDateTime

sealed interface QuoteCompanyScoreUiState {
    /**
     * Returns the score data only for Success, and null for Loading and Error.
     */
    fun successDataOrNull() = (this as? Success)?.data

    data class Success(
        val data: QuoteCompanyScoreData,
        val time: LocalDateTime? = null
    ) : QuoteCompanyScoreUiState
    data object Loading : QuoteCompanyScoreUiState
    data class Error(val t: Throwable? = null) : QuoteCompanyScoreUiState
}
