/*
 * A click callback that passes its fixed stock data to the given handler when invoked.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.shared.dclb.model.quote.IqPortfolioStockData

class ItemClickHandler(
    private val onItemClick: (IqPortfolioStockData) -> Unit,
    private val data: IqPortfolioStockData
) : () -> Unit {
    override fun invoke() = onItemClick(data)
}
