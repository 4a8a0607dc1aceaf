/*
 * Key function that returns null for every portfolio item, whatever its contents.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import com.talrotia.app.shared.dclb.model.TradePortfolioData

internal object PortfolioNullItemKey : Function1<TradePortfolioData, Any?> {
    override fun invoke(item: TradePortfolioData): Any? = null
}
