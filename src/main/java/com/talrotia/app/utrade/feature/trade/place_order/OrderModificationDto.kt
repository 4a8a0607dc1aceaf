package com.talrotia.app.utrade.feature.trade.place_order

/**
 * DTO holding the details of an order to be modified
 */
data class OrderModificationDto(
    val account: String? = null,
    val exchange: String? = null,
    val refNumber: String? = null,
    val currency: String? = null,
    val orderType: String? = null,
    val buySell: String? = null,
    val stockCode: String? = null,
    val stockName: String? = null,
    val orderPrice: String? = null,
    val orderQuantity: String? = null,
    val validUntil: String? = null,
    val condition: String? = null,
    val spreadType: String? = null,
    val boardLot: String? = null
)
