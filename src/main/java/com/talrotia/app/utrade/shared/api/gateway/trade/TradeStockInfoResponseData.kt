/*
 * Models the gateway's stock-info reply for kotlinx.serialization: the status fields override
 * GatewayResponseData, and each quote row decodes into the nested TradeStockInfoData.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to null or an empty list; the
 * JSON key stockInfoList fills dataList.
 */
@Serializable
open class TradeStockInfoResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val responseDatetime: String? = null,
    val totalRecord: Int? = null,
    @SerialName("stockInfoList")
    val dataList: List<TradeStockInfoData> = emptyList()
) : GatewayResponseData() {
    /**
     * An empty companion still lets extension functions be declared on the class itself.
     */
    companion object

    /**
     * With default Json settings each key must be present, because no property has a default,
     * though its value may be null; prices and volumes stay strings.
     */
    @Serializable
    data class TradeStockInfoData(
        val ask: String?,
        val askVolume: String?,
        val bid: String?,
        val bidVolume: String?,
        val change: String?,
        val changePercent: String?,
        val dayHigh: String?,
        val dayLow: String?,
        val dayVolume: String?,
        val exchangeCode: String?,
        val lotSize: String?,
        val previousClose: String?,
        val spread: String?,
        val spreadCode: String?,
        val stockCode: String?,
        val stockName: String?,
        val stockNormalPrice: String?
    ) {
        companion object
    }
}
