/*
 * Models a gateway response holding order-book entries, decoded with kotlinx.serialization. The
 * JSON key "orderBookList" fills orders, and each entry decodes into the nested Order class, while
 * error and return fields override GatewayResponseData members.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes; totalRecord is read
 * from the payload, not counted from orders.
 */
@Serializable
data class OrderBookResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    @SerialName("orderBookList")
    val orders: List<Order>? = null,
    val totalRecord: Int? = null,
) : GatewayResponseData() {
    /**
     * Except recordIndex, every field is a String, including prices, quantities and dates, so
     * callers must parse them and handle null.
     */
    @Serializable
    data class Order(
        val recordIndex: Int? = null,
        val orderType: String? = null,
        val stockCode: String? = null,
        val stockName: String? = null,
        val orderPrice: String? = null,
        val orderQty: String? = null,
        val avgExePrice: String? = null,
        val exeQty: String? = null,
        val status: String? = null,
        val stockCcy: String? = null,
        val queueType: String? = null,
        val orderDatetime: String? = null,
        val goodTillDate: String? = null,
        val refNumber: String? = null,
        val exchangeCode: String? = null,
        val holdReleaseCondition: String? = null,
        val enableRelease: String? = null,
    )
}
