package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Looks up the item at the index and asks span for its width. An out-of-range index throws.
 */
class QuoteWarrantCbbcFilterIssuerItemsSpan(private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>) : (LazyGridItemSpanScope, Int) -> GridItemSpan
{
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return items[p2].let { span(p1, it )
         }
    }

}
