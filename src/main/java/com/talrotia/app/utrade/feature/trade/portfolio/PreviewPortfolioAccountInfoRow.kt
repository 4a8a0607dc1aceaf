/*
 * Renders one PortfolioAccountInfoHeaderRow titled with the trade_portfolio_cash string. The
 * amount is a preformatted string, "500,000.00", paired with HKD.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
private fun PreviewPortfolioAccountInfoRow() {
    PortfolioAccountInfoHeaderRow(
        title = SR.strings.trade_portfolio_cash(),
        amount = "500,000.00",
        currency = "HKD"
    )
}
