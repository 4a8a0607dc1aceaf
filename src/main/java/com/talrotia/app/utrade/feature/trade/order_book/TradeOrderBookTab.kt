/*
 * Lists the order-book tabs, each pairing a label string resource with the exchange codes it
 * stands for.
 */
package com.talrotia.app.utrade.feature.trade.order_book

import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

enum class TradeOrderBookTab(
    @param:StringRes val stringRes: Int,
    /** Comma-separated exchange codes; empty for [ALL]. */
    val exchangeCode: String,
) {
    ALL(SR.strings.trade_order_book_tab_all.resourceId, ""),
    HK(SR.strings.trade_order_book_tab_hk.resourceId, "HKEX"),
    /**
     * Holds two exchange codes joined by a comma in one string.
     */
    ASHARE(SR.strings.trade_order_book_tab_ashare.resourceId, "SHA,SZA"),
    US(SR.strings.trade_order_book_tab_us.resourceId, "US"),
}
