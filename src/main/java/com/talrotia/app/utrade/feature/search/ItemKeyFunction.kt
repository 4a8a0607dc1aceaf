/*
 * Maps a list index to the key computed for that list item.
 */
package com.talrotia.app.utrade.feature.search

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
