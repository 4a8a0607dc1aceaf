/*
 * Turns a per-item span function into the lazy grid's (scope, index) span form. It looks up
 * items[index] and passes it on with the same span scope, so the item's span can use scope values
 * such as the line span.
 */
package com.talrotia.app.utrade.feature.chart.settings

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.talrotia.chart.library.data.config.ti.options.ChartTiOption

class TechnicalIndicatorSpan(
    private val span: (LazyGridItemSpanScope, ChartTiOption) -> GridItemSpan,
    private val items: List<ChartTiOption>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
