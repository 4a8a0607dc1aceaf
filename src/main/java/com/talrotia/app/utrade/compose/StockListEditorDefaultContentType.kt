package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
private object StockListEditorDefaultContentType : (StockItemEntity?) -> Any? {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(p1: StockItemEntity?) = null
}
