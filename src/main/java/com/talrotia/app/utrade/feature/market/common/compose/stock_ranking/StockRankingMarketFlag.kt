/*
 * Draws the market's header flag at the vertical centre of a section header row.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.FlagIcon

internal class StockRankingMarketFlag(
    private val marketOption: MarketOption,
) {
    @Composable
    operator fun invoke(sectionHeader: RowScope) {
        with(sectionHeader) {
            // FlagIcon takes a list, so the single headerFlag of the given MarketOption is wrapped
            // in a one-element list.
            FlagIcon(
                flags = listOf(marketOption.headerFlag),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}
