/*
 * Supplies a content-type function that returns null for every item.
 */
package com.talrotia.app.utrade.compose

@Suppress("ktlint:standard:function-naming")
internal object StockListEditorDefaultContentType : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
