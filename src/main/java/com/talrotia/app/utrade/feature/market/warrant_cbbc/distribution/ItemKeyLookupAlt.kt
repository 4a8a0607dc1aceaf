/*
 * Maps a list index to a key by applying key to the item there.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

internal class ItemKeyLookupAlt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
