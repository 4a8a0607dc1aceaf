package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class StockRankingBottomSheet(
    private val rankingTypes: List<RankingType>,
    private val rankingTypeState: MutableState<RankingType>,
) {
    @Composable
    operator fun invoke(sectionHeader: RowScope) {
        with(sectionHeader) {
            // The MutableState itself is passed, not its value, so the sheet can read and replace
            // the selected type.
            ContentSwitchingBottomSheet(
                modifier = Modifier.align(Alignment.CenterVertically),
                options = rankingTypes,
                selectedOptionState = rankingTypeState,
            )
        }
    }
}
