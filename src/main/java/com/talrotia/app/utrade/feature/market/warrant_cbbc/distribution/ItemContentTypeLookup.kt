/*
 * Maps a list index to a content type by applying contentType to items[index].
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
