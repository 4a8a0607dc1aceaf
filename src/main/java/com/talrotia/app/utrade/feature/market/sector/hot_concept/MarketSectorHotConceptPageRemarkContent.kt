/*
 * Shows the quotation access right remark text as a lazy list item through
 * QuotationAccessRightRemarkBar.
 */
package com.talrotia.app.utrade.feature.market.sector.hot_concept

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

@Composable
internal fun LazyItemScope.MarketSectorHotConceptPageRemarkContent(
    quotationAccessRightRemarks: State<String>,
) {
    // Reading .value recomposes the bar whenever the remark text changes.
    QuotationAccessRightRemarkBar(quotationAccessRightRemarks.value)
}
