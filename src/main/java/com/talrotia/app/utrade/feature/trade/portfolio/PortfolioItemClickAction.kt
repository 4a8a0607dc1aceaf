/*
 * Click handler for one row: it reports null when the row is already expanded, and otherwise
 * reports the row's code.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

internal class PortfolioItemClickAction(
    private val onItemClick: (TradePortfolioSelectedStockCode?) -> Unit,
    private val isExpanded: Boolean,
    private val code: TradePortfolioSelectedStockCode,
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(if (isExpanded) null else code)
    }
    
}
