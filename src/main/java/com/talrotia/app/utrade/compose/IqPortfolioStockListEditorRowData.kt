/*
 * Mutable row holder pairing portfolio data with an optional name and a new-row flag.
 */
package com.talrotia.app.utrade.compose

import com.talrotia.app.shared.dclb.model.quote.IqPortfolioData

class IqPortfolioStockListEditorRowData(
    val portfolioData: IqPortfolioData,
    var name: String? = null,
    var isNew: Boolean = true
) {
    /**
     * Copies share the same portfolioData instance, and isNew defaults to false here, unlike the
     * constructor's true.
     */
    fun copy(isNew: Boolean = false): IqPortfolioStockListEditorRowData {
        return IqPortfolioStockListEditorRowData(portfolioData, name, isNew)
    }
}
