/*
 * Holds the details of one stock order as nullable strings, so any field can be left unset.
 */
package com.talrotia.app.utrade.feature.trade.place_order

/**
 * Every field defaults to null, and prices and quantity are kept as text rather than numbers.
 */
data class PlaceOrderDto(
    val account: String? = null,
    val exchange: String? = null,
    val currency: String? = null,
    val orderType: String? = null,
    val buySell: String? = null,
    val stockCode: String? = null,
    val stockName: String? = null,
    val orderPrice: String? = null,
    val orderQuantity: String? = null,
    val validUntil: String? = null,
    val condition: String? = null,
    val triggerPrice: String? = null,
    val stopPrice: String? = null
)
