package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Looks up the item at index and returns its content type.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
