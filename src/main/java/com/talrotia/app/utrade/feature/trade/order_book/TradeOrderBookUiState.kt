/*
 * Models the order-book load state: loading, an error with an optional cause, or success holding
 * the orders.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.feature.trade.order_book.data.OrderBookData

sealed interface TradeOrderBookUiState {
    data object Loading : TradeOrderBookUiState
    class Error(val t: Throwable? = null) : TradeOrderBookUiState
    class Success(val data: List<OrderBookData>) : TradeOrderBookUiState
}
