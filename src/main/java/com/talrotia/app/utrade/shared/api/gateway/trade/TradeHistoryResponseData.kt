/*
 * Models a gateway trade-history reply for kotlinx.serialization, with the inherited error and
 * return fields plus a record count and a list of trade rows.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tradeHistoryList key maps onto dataList, and if that key is absent the list defaults to
 * empty rather than null.
 */
@Serializable
open class TradeHistoryResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    @SerialName("totalRecord")
    val totalRecord: Int? = null,
    @SerialName("tradeHistoryList")
    val dataList: List<TradeHistoryStruct> = emptyList()
) : GatewayResponseData() {

    /**
     * None of the row fields has a default value, unlike the outer class, and exchangeCode alone
     * is var, so it can be reassigned after decoding.
     */
    @Serializable
    data class TradeHistoryStruct(
        val recordIndex: Int?,
        val orderType: String?,
        val stockCode: String?,
        val stockName: String?,
        val exePrice: String?,
        val tradeQty: String?,
        val orderDatetime: String?,
        val exeTime: String?,
        val refNumber: String?,
        val tradeRef: String?,
        var exchangeCode: String?,
        val stockCcy: String?
    )
}
