/*
 * Turns a per-item content-type function into an index-based one by applying it to items[index].
 */
package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.shared.dclb.model.StockDataNew

class StockItemContentTypeAt(
    private val contentType: Function1<StockDataNew, Any?>,
    private val items: List<StockDataNew>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
