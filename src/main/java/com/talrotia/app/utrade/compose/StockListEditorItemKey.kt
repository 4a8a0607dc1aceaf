package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
internal class StockListEditorItemKey<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * p1 is an index into items; an out-of-range index throws.
     */
    override fun invoke(p1: Int) = key(items[p1])
}
