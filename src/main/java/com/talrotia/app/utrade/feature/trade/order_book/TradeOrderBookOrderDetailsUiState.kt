/*
 * Order-details states: Gone, Loading, Error with an optional cause, or Success holding the order
 * details response.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import com.talrotia.app.utrade.shared.api.gateway.trade.OrderDetailsResponseData

sealed interface TradeOrderBookOrderDetailsUiState {
    /**
     * These are plain objects and classes rather than data classes, so Error and Success instances
     * compare by identity, not by contents.
     */
    object Gone : TradeOrderBookOrderDetailsUiState
    object Loading : TradeOrderBookOrderDetailsUiState
    class Error(val t: Throwable? = null) : TradeOrderBookOrderDetailsUiState
    class Success(val data: OrderDetailsResponseData) :
        TradeOrderBookOrderDetailsUiState
}
