/*
 * Turns a per-item content-type lambda into an index lookup on items; an index outside items
 * throws.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import com.talrotia.app.shared.dclb.model.TradePortfolioData

internal class PortfolioItemContentTypeAt(
    private val contentType: (TradePortfolioData) -> Any?,
    private val items: List<TradePortfolioData>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
