/*
 * Builds the portfolio list's column header as lazy list item content by emitting PortfolioHeader
 * followed by a full-width 1 dp divider.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun LazyItemScope.TradePortfolioListHeader() {
    PortfolioHeader()
    // The divider colour is the SR border_primary colour, resolved through the imported invoke
    // extension.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(), thickness = 1.dp,
        color = SR.colors.border_primary()
    )
}
