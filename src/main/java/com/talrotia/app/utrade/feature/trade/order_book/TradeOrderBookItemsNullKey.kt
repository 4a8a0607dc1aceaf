package com.talrotia.app.utrade.feature.trade.order_book

// Default content type for the order rows: none.
class TradeOrderBookItemsNullKey : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all rows in one content-type group.
     */
    override fun invoke(item: Any?) = null
}
