/*
 * Supplies preview parameters covering all four combinations of isExpanded and isHidePersonalInfo,
 * collapsed states first, so a preview can render each portfolio balance state.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class _PPP_PortfolioBalance :
    PreviewParameterProvider<_PP_PortfolioBalance> {
    override val values: Sequence<_PP_PortfolioBalance>
        = listOf(_PP_PortfolioBalance(isExpanded = false, isHidePersonalInfo = true), _PP_PortfolioBalance(isExpanded = false, isHidePersonalInfo = false), _PP_PortfolioBalance(isExpanded = true, isHidePersonalInfo = false), _PP_PortfolioBalance(isExpanded = true, isHidePersonalInfo = true)).asSequence()
}
