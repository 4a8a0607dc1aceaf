/*
 * Renders PortfolioHeader alone, without the divider that TradePortfolioListHeader emits after it.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.runtime.Composable

@Composable
private fun PreviewPortfolioHeader() {
    PortfolioHeader()
}
