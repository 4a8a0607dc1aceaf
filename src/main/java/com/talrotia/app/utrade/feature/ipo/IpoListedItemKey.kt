package com.talrotia.app.utrade.feature.ipo

import com.talrotia.app.utrade.feature.market.hk.MarketIpoListedData

// Maps a row index to the key of the item at that index.
internal class IpoListedItemKey(private val key: (MarketIpoListedData) -> Any, private val items: List<MarketIpoListedData>) : (Int) -> Any {
    /**
     * index must lie within items, otherwise the list lookup throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
