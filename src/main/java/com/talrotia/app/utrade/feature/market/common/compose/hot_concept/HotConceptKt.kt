/*
 * Adds a hot concept section to a lazy list as two items: a header with a more button, and a body
 * whose content depends on the UI state. The body shows a loading block while loading and an empty
 * block when there is no success data. Otherwise it shows up to three sector tiles in a fixed
 * three-column grid. A preview composable renders the section inside the app theme for each
 * supplied state.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.HeightCachedBox
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.hk.MarketSectorData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlin.math.min

/**
 * Both callbacks are passed straight through, and isPriceUpDownGreenUp becomes the highlight flag
 * of every tile.
 */
fun LazyListScope.hotConcept(
    onMoreClick: () -> Unit,
    onItemClick: (data: MarketSectorData) -> Unit,
    uiState: HotConceptUiState = HotConceptUiState.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // The header and the body are separate list items, so the lazy list lays them out on their
    // own.
    item {
        SectionHeader(
            title = SR.strings.market_hk_hot_concept(),
            modifier = Modifier.background(SR.colors.surface_primary()),
        ) {
            SectionHeaderMoreButton(onClick = onMoreClick)
        }
    }
    item {
        // Height saving is requested only in the Success state and height loading only in the
        // Loading state; any other state meets neither predicate.
        HeightCachedBox(
            heightSavingPredicate = { uiState is HotConceptUiState.Success },
            heightLoadingPredicate = { uiState is HotConceptUiState.Loading }
        ) {
            // Any state without success data yields an empty list here.
            val data = uiState.successDataOrNull() ?: emptyList()
            when {
                // Loading is checked first because its data is also empty and would otherwise fall
                // into the empty branch.
                uiState is HotConceptUiState.Loading -> {
                    LoadingBlock(
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // A Success state with an empty list, or any other non-loading state, shows the
                // empty block.
                data.isEmpty() -> {
                    EmptyDataBlock()
                }

                else -> {
                    // The grid cannot scroll and is capped at 108dp, so it fits in one list item.
                    // The slice keeps at most three entries: five items give indices 0 to 2, and
                    // two items give both.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .background(SR.colors.surface_primary())
                            .fillMaxWidth()
                            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                            .heightIn(max = 108.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        userScrollEnabled = false,
                    ) {
                        // Only the first three concepts are shown
                        items(data.subList(0, min(data.size, 3))) { data ->
                            MarketSectorItem(
                                sectorName = data.sectorName ?: "",
                                relatedStockName = data.relatedStockName,
                                relatedStockChgPer = data.relatedStockChgPer,
                                onClick = { onItemClick(data) },
                                modifier = Modifier.fillMaxWidth(),
                                highlight = isPriceUpDownGreenUp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview with no-op callbacks and the default highlight flag, fed one state per preview
 * parameter.
 */
@Composable
internal fun _P_HotConcept(
    @PreviewParameter(_PPP_HotConcept::class) pp: _PP_HotConcept,
) {
    UtradeTheme {
        LazyColumn(
            modifier = Modifier.padding(8.dp),
        ) {
            hotConcept(
                onMoreClick = {},
                onItemClick = {},
                uiState = pp.uiState,
            )
        }
    }
}
