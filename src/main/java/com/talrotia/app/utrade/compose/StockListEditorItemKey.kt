package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorItemKey<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * index is an index into items; an out-of-range index throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
