/*
 * Wraps one NewsUiState as the value a single preview receives.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

data class _PP_MarketNewsView(val uiState: NewsUiState)
