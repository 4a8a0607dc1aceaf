/*
 * Turns a per-item content-type function into a lookup by index over a fixed list.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

class ItemContentTypeAtIndex<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
