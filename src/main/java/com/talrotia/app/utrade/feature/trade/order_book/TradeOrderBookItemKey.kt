/*
 * Turns a per-order key function into the index-based key lambda a lazy list takes, reading items
 * at that index.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

class TradeOrderBookItemKey(
    private val key: (OrderBookData) -> Any?,
    private val items: List<OrderBookData>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
