/*
 * Maps an index to a key by applying the key function to items[index].
 */
package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.shared.dclb.model.StockDataNew

class StockItemKeyAt(
    private val key: Function1<StockDataNew, Any?>,
    private val items: List<StockDataNew>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
