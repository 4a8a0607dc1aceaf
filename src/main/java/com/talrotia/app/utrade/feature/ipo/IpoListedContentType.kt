package com.talrotia.app.utrade.feature.ipo

import com.talrotia.app.utrade.feature.market.hk.MarketIpoListedData

// Maps a row index to the content type of the item at that index.
internal class IpoListedContentType(private val contentType: (MarketIpoListedData) -> Any?, private val items: List<MarketIpoListedData>) : (Int) -> Any? {
    /**
     * A null from contentType passes through unchanged; index must lie within items.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
