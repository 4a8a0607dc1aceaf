/*
 * Builds lazy-list item content showing the quotation access-right remark bar.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

/**
 * Takes State rather than String so .value is read inside composition, recomposing the item when
 * the remark text changes.
 */
internal fun QuotationRemarkBarSlot(
    quotationAccessRightRemarks: State<String>,
): @Composable LazyItemScope.() -> Unit = {
    QuotationAccessRightRemarkBar(quotationAccessRightRemarks.value)
}
