package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
private class StockListEditorItemKey(
    private val key: (StockItemEntity?) -> Any?,
    private val items: List<StockItemEntity>,
) : (Int) -> Any? {
    /**
     * p1 is an index into items; an out-of-range index throws.
     */
    override fun invoke(p1: Int) = key(items[p1])
}
