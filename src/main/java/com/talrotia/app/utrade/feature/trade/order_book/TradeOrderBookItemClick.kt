/*
 * Binds one order to the item-click callback, giving a row a no-argument click handler that
 * reports that order.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

internal class TradeOrderBookItemClick(
    private val onItemClick: (OrderBookData) -> Unit,
    private val item: OrderBookData,
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(item)
    }
}
