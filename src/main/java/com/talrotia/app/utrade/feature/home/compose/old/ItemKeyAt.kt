/*
 * Turns an item key function into a lookup of keys by index.
 */
package com.talrotia.app.utrade.feature.home.compose.old

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
