/*
 * Renders a ranking-type switcher in a section header row, vertically centred. It passes the list
 * of choices and the shared MutableState holding the current choice straight to
 * ContentSwitchingBottomSheet.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class StockRankingBottomSheet<T : RankingType>(
    private val rankingTypes: List<T>,
    private val rankingTypeState: MutableState<T>,
) {
    @Composable
    operator fun invoke(sectionHeader: RowScope) {
        // with(sectionHeader) puts RowScope in scope, which is what makes
        // Modifier.align(Alignment.CenterVertically) available here.
        with(sectionHeader) {
            ContentSwitchingBottomSheet(
                modifier = Modifier.align(Alignment.CenterVertically),
                rankingTypes = rankingTypes,
                selectedType = rankingTypeState,
            )
        }
    }
}
