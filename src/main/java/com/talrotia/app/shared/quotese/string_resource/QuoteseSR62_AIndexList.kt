/*
 * Defines a QuoteseStringResource singleton built with "62" and typed to Unit, for rows laid out
 * as StockId,StockNum,StockExchange,stockName.
 */
package com.talrotia.app.shared.quotese.string_resource

// StockId,StockNum,StockExchange,stockName |
// SZ.399001,399001,SZ,深证成指|
object QuoteseSR62_AIndexList : QuoteseStringResource<Unit>("62") {
    override fun formatRawData(rawData: String) {
        // fixme: self impl
        TODO("Not yet implemented; please refactor to individual files after implementing")
    }
}
