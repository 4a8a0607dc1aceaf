/*
 * Shows the quotation access right remark as a lazy list item.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar

// region Remark bar
@Composable
internal fun LazyItemScope.MarketTop20IntervalGainerRemarkBar(remarks: State<String?>) {
    // Reading value inside the composable makes this item recompose when the remark changes.
    QuotationAccessRightRemarkBar(remarks.value)
}
// endregion
