/*
 * Models a loading state, a failure state with an optional cause, and a success state carrying
 * InternalIndustryAduiData.
 */
package com.talrotia.app.utrade.feature.market.industry

sealed interface IndustryAduiUiState {

    class Success(val data: InternalIndustryAduiData) : IndustryAduiUiState
    class Error(val exception: Throwable?=null) : IndustryAduiUiState
    data object Loading : IndustryAduiUiState
}
