/*
 * Models enquiry data as loading, failed with an optional cause, or loaded with a list that may
 * itself be null.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

import com.talrotia.app.shared.dclb.model.eipo.EIPOEnquiryData

sealed interface EipoEnquiryUiState {
    data object Loading : EipoEnquiryUiState
    data class Error(val t: Throwable? = null) : EipoEnquiryUiState
    data class Success(
        val dataList: List<EIPOEnquiryData>?
    ) : EipoEnquiryUiState
}
