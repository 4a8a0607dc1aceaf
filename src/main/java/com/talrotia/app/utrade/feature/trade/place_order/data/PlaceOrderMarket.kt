/*
 * Lists the three markets an order can be placed in, each pairing an exchange code string with the
 * string resource id of its title.
 */
package com.talrotia.app.utrade.feature.trade.place_order.data

import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

enum class PlaceOrderMarket(
    val exchangeCode: String,
    @param:StringRes val titleRes: Int,
) {
    HK("HKEX", SR.strings.trade_place_order_market_hk.resourceId),
    ASHARE("A", SR.strings.trade_place_order_market_ashare.resourceId),
    US("US", SR.strings.trade_place_order_market_us.resourceId),
}
