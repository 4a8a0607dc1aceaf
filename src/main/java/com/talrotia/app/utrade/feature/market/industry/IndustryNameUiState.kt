package com.talrotia.app.utrade.feature.market.industry

// Define a sealed interface for the UI state
sealed interface IndustryNameUiState {

    /**
     * A successful load can still carry a null name.
     */
    class Success(val name: String?) : IndustryNameUiState
    class Error(val exception: Throwable?=null) : IndustryNameUiState
    data object Loading : IndustryNameUiState
}
