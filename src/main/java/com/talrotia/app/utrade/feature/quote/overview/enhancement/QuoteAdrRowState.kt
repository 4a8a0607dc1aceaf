/*
 * Models one ADR row as loading, loaded with its data, or failed.
 */
package com.talrotia.app.utrade.feature.quote.overview.enhancement

/** Per-row ADR load state. */
sealed interface QuoteAdrRowState {
    data object Loading : QuoteAdrRowState
    data class Success(val data: QuoteAdrData) : QuoteAdrRowState
    /**
     * The failure cause is optional and defaults to null.
     */
    data class Error(val t: Throwable? = null) : QuoteAdrRowState
}
