package com.talrotia.app.utrade.feature.trade.portfolio

import com.talrotia.app.utrade.shared.resource.SR

/** Portfolio tab filters. `exchangeCode` lists the exchanges a tab covers. */
enum class TradePortfolioTab(val stringRes: Int, val exchangeCode: String) {
    ALL(SR.strings.trade_order_book_tab_all.resourceId, ""),
    HK(SR.strings.trade_order_book_tab_hk.resourceId, "HKEX"),
    /**
     * One tab can cover several exchanges, comma-separated, so `exchangeCode` is not always a
     * single code.
     */
    ASHARE(SR.strings.trade_order_book_tab_ashare.resourceId, "SHA,SZA"),
    US(SR.strings.trade_order_book_tab_us.resourceId, "US"),
}
