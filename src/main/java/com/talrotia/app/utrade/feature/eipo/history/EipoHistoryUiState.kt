/*
 * Models the three states the history screen renders: loading, a loaded list of records, or an
 * error whose cause may be null.
 */
package com.talrotia.app.utrade.feature.eipo.history

import com.talrotia.app.shared.dclb.model.eipo.EIPOHistoryData

sealed interface EipoHistoryUiState {
  data object Loading : EipoHistoryUiState
  data class Success(val dataList: List<EIPOHistoryData>) : EipoHistoryUiState
  data class Error(val t: Throwable? = null) : EipoHistoryUiState
}
