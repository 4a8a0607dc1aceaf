/*
 * Holds an order-details reply from the trade gateway, decoded with kotlinx.serialization. Every
 * field is optional and defaults to null, so a reply with missing keys still decodes. Amounts
 * arrive as strings: the charge getters turn the charges list into a name-to-amount map once, then
 * parse single entries to Double on demand, and the nested enum maps the raw exchange code onto a
 * market.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.shared.util.EnumResolver
import com.talrotia.app.shared.util.enumResolverUsingMap
import com.talrotia.app.utrade.shared.api.gateway.GatewayResponseData
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailsResponseData(
    override val errorCode: String? = null,
    override val errorMessage: String? = null,
    override val returnCode: String? = null,
    override val returnMessage: String? = null,
    val avgExePrice: String? = null,
    val ccass: String? = null,
    val charges: List<Charges>? = null,
    val chargesCcy: String? = null,
    val comm: String? = null,
    val exchangeCode: String? = null,
    val exeQty: String? = null,
    val levy: String? = null,
    val orderDatetime: String? = null,
    val orderDetailsTradeList: List<TradeListEntry>? = null,
    val orderPrice: String? = null,
    val orderQty: String? = null,
    val orderType: String? = null,
    val queueType: String? = null,
    val refNumber: String? = null,
    val remark: String? = null,
    val secFee: String? = null,
    val sLevy: String? = null,
    val stamp: String? = null,
    val status: String? = null,
    val stockCcy: String? = null,
    val stockCode: String? = null,
    val stockName: String? = null,
    val tariff: String? = null,
    val totalRecord: Int? = null,
    val tradingFee: String? = null
) : GatewayResponseData() {
    // Charge amounts keyed by charge name
    val chargesMap by lazy { charges?.associate { it.name to it.amt } }

    /**
     * Each getter looks up one fixed charge name. A null charges list, a missing name, or an
     * amount that is not a plain number (for example "1,200.00", with its comma) all yield null.
     * If a name repeats, associate keeps the last amount.
     */
    val chargesCommission get() = chargesMap?.get("Comm_1")?.toDoubleOrNull()
    val chargesSecFee get() = chargesMap?.get("SEC Fee")?.toDoubleOrNull()
    val chargesHandlingFee get() = chargesMap?.get("Handling Fee")?.toDoubleOrNull()
    val chargesSecMgtFee get() = chargesMap?.get("Sec. Mgt. Fee")?.toDoubleOrNull()
    val chargesTransferFee get() = chargesMap?.get("Transfer Fee")?.toDoubleOrNull()
    val chargesStampDuty get() = chargesMap?.get("Stamp Duty")?.toDoubleOrNull()
    val chargesTransLevy get() = chargesMap?.get("Trans. Levy")?.toDoubleOrNull()
    val chargesClearingFee get() = chargesMap?.get("Clearing Fee")?.toDoubleOrNull()
    val chargesTradingFee get() = chargesMap?.get("Trading Fee")?.toDoubleOrNull()

    /**
     * Only the exact string "B" counts as a bid; null or any other value gives false.
     */
    val isBid get() = orderType == "B"
    /**
     * A null code yields null without calling fromKey.
     */
    val exchange get() = exchangeCode?.let(Exchange::fromKey)

    /**
     * Each constant stores the code the gateway sends, which is the key the companion resolver
     * matches on.
     */
    enum class Exchange(val exchangeCode: String) {
        HK("HKEX"),
        US("US"),
        SH("SHA"),
        SZ("SZA");

        companion object : EnumResolver<String, Exchange> by enumResolverUsingMap({ it.exchangeCode })
    }

    @Serializable
    data class Charges(
        val amt: String? = null,
        val name: String? = null
    )

    /**
     * One fill of the order, with its execution price and quantity kept as unparsed strings.
     */
    @Serializable
    data class TradeListEntry(
        val exePrice: String? = null,
        val tradeQty: String? = null
    )
}
