package com.talrotia.app.utrade.feature.trade.history

import androidx.annotation.StringRes

import com.talrotia.app.utrade.shared.resource.SR

// Tabs of the trade history screen, each with its label and exchange code filter
enum class TradeHistoryTab(
    @StringRes val stringRes: Int,
    val exchangeCode: String,
) {
    ALL(SR.strings.trade_order_book_tab_all.resourceId, ""),
    HK(SR.strings.trade_order_book_tab_hk.resourceId, "HKEX"),
    /**
     * Carries two exchange codes in one comma-separated string, unlike the single-code tabs.
     */
    ASHARE(SR.strings.trade_order_book_tab_ashare.resourceId, "SHA,SZA"),
    US(SR.strings.trade_order_book_tab_us.resourceId, "US"),
}
