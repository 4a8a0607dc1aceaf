package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
private class StockListEditorItemContentType(
    private val contentType: (StockItemEntity?) -> Any?,
    private val items: List<StockItemEntity>,
) : (Int) -> Any? {
    /**
     * Looks up the item at index p1 and returns its content type.
     */
    override fun invoke(p1: Int) = contentType(items[p1])
}
