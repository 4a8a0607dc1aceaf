/*
 * Pairs the expansion and personal-info hiding switches for one preview.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

data class _PP_PortfolioBalance(
    val isExpanded: Boolean,
    val isHidePersonalInfo: Boolean,
)
