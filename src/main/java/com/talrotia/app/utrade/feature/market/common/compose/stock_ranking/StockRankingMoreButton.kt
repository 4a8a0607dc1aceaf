/*
 * Adds a "more" button to a section header that hands the currently selected ranking type to the
 * caller's callback on click.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton

internal class StockRankingMoreButton<T : RankingType>(
    private val onMoreClick: (option: T) -> Unit,
    private val rankingTypeState: MutableState<T>,
) {
    @Composable
    operator fun invoke(sectionHeader: RowScope) {
        with(sectionHeader) {
            // The state is read inside the click lambda rather than at composition, so the
            // callback gets the value held at click time.
            SectionHeaderMoreButton(onClick = { onMoreClick(rankingTypeState.value) })
        }
    }
}
