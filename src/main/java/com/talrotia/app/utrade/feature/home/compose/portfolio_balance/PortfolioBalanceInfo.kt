/*
 * Each constant pairs two string resource ids, one for a title and one for its explanatory
 * content, for a portfolio balance figure. The ids are read from the SR string entries when the
 * enum is first initialised.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import com.talrotia.app.utrade.shared.resource.SR

/**
 * Both fields hold Android resource ids, not text, so a caller must resolve them to strings before
 * display.
 */
enum class PortfolioBalanceInfo(
    val titleStringRes: Int,
    val contentStringRes: Int,
) {
    PORTFOLIO_VALUE(
        SR.strings.home_portfolio_balance_information_portfolio_value_title.resourceId,
        SR.strings.home_portfolio_balance_information_portfolio_value_content.resourceId
    ),
    UNREALIZED_PROFIT_LOSS(
        SR.strings.home_portfolio_balance_information_unrealized_profit_loss_title.resourceId,
        SR.strings.home_portfolio_balance_information_unrealized_profit_loss_content.resourceId
    ),
    CASH_BALANCE(
        SR.strings.home_portfolio_balance_information_cash_balance_title.resourceId,
        SR.strings.home_portfolio_balance_information_cash_balance_content.resourceId
    )
}
