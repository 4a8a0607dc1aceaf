/*
 * Returns the content type computed for the item at a given list index.
 */
package com.talrotia.app.utrade.feature.search

class ContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
