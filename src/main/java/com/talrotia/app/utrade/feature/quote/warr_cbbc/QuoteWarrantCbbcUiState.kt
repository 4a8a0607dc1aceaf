/*
 * Models the three states of the warrant/CBBC quote screen: loading, failure with an optional
 * cause, and success carrying the loaded rows.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc

import com.talrotia.app.shared.dclb.model.quote.QuoteWarrantCbbcData

sealed interface QuoteWarrantCbbcUiState {
    data object Loading : QuoteWarrantCbbcUiState
    data class Error(
        val exception: Throwable? = null,
    ) : QuoteWarrantCbbcUiState
    data class Success(
        val data: List<QuoteWarrantCbbcData>,
    ) : QuoteWarrantCbbcUiState
}
