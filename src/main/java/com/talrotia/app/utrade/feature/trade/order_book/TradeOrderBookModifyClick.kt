/*
 * Binds one order to the modify callback, giving a row a no-argument handler that reports that
 * order.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

internal class TradeOrderBookModifyClick(
    private val onModifyClick: (OrderBookData) -> Unit,
    private val data: OrderBookData,
) : () -> Unit {
    override fun invoke() {
        onModifyClick(data)
    }
}
