/*
 * Turns an index-based span query into an item-based one: it fetches items[index] and passes it
 * with the scope to span, and an out-of-range index throws.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class QuoteWarrantCbbcFilterIssuerItemsSpan(private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan, private val items: List<Any?>) : (LazyGridItemSpanScope, Int) -> GridItemSpan
{
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return items[index].let { span(scope, it )
         }
    }

}
