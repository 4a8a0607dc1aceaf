/*
 * Adapts a per-stock span function to the index-based form that lazy grid spans take, looking up
 * each stock in items.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.talrotia.app.shared.dclb.model.StockDataNew

class StockItemSpanAt(
    private val span: Function2<LazyGridItemSpanScope, StockDataNew, GridItemSpan>,
    private val items: List<StockDataNew>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * The grid scope is passed through unchanged, and only the index is swapped for its item.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
