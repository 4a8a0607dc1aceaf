/*
 * Shows an EmptyDataBlock with the RTN00004 string resource as its text; the LazyItemScope
 * receiver only limits calls to lazy list item content.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun LazyItemScope.TradePortfolioEmptyItem() {
    EmptyDataBlock(
        text = SR.strings.RTN00004()
    )
}
