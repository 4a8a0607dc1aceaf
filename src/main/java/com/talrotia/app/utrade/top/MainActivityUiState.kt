/*
 * Main activity is either loading or ready; neither state carries data.
 */
package com.talrotia.app.utrade.top

sealed interface MainActivityUiState {
    data object Loading : MainActivityUiState
    data object Success : MainActivityUiState
}
