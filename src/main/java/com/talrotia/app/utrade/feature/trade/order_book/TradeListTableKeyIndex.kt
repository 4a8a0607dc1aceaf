/*
 * Maps an index to the non-null key that the given extension computes for the item there.
 */
package com.talrotia.app.utrade.feature.trade.order_book

internal class TradeListTableKeyIndex(
    private val key: Any?.() -> Any,
    private val items: List<@JvmSuppressWildcards Any?>,
) : (Int) -> Any{
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
