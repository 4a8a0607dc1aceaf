/*
 * Turns a per-item key function into a lookup by index over a fixed list. An out-of-range index
 * throws.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

class ItemKeyAtIndex<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        val result = key(item)
        return result
    }
}
