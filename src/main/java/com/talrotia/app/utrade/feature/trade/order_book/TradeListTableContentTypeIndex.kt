/*
 * Turns an extension that gives each item's content type into a lookup by list index. An index
 * outside the list throws from the list access.
 */
package com.talrotia.app.utrade.feature.trade.order_book

internal class TradeListTableContentTypeIndex(
    private val contentType: Any?.() -> Any?,
    private val items: List<@JvmSuppressWildcards Any?>,
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
