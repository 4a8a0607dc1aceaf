/*
 * Lists the two A-share sub-markets, each holding the string resource id of its display title.
 */
package com.talrotia.app.utrade.feature.trade.place_order.data

import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

enum class PlaceOrderAMarket(
    @param:StringRes val titleRes: Int,
) {
    SHA(SR.strings.trade_place_order_a_market_sha.resourceId),
    SZA(SR.strings.trade_place_order_a_market_sza.resourceId),
}
