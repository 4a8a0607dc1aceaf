/*
 * Bundles a single IPOUiState into one data class value.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

data class _PP_Ipo(
    val uiState: IPOUiState,
)
