/*
 * Declares a Unit-typed QuoteseStringResource for "72". Its rows are laid out as
 * StockId,StockNum,StockExchange,stockName.
 */
package com.talrotia.app.shared.quotese.string_resource

// StockId,StockNum,StockExchange,stockName|
object QuoteseSR72_ASzIndexList : QuoteseStringResource<Unit>("72") {
    override fun formatRawData(rawData: String) {
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
