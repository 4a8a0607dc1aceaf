/*
 * Adapts a per-order content-type function to the index-based form a lazy list expects, looking
 * the order up in items by index.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

class TradeOrderBookItemContentType(
    private val contentType: (OrderBookData) -> Any?,
    private val items: List<OrderBookData>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
