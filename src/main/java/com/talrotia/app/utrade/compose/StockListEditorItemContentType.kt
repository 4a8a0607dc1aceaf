package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Looks up the item at index p1 and returns its content type.
     */
    override fun invoke(p1: Int) = contentType(items[p1])
}
