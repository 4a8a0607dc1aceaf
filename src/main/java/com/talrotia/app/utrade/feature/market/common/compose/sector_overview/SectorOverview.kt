/*
 * Adds a sector overview section to a lazy list: a header item with a more button, then one item
 * showing the rising and falling sectors, each as a grid of up to three tiles. The two states are
 * handled separately. Loading shows a loading block. A state that yields no items shows a
 * fixed-height empty block, and items show the grid. One full-size loading block replaces both
 * halves only while both states are loading. A tile click reports the sector with the sorting
 * order for its half: descending for risers and ascending for fallers.
 */
package com.talrotia.app.utrade.feature.market.common.compose.sector_overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.MarketIndustryData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.HeightCachedBox
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDetailScreenSortingOrder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Both states default to Loading, so a caller that passes only the two callbacks gets the single
 * full-size loading block until it supplies real states.
 */
fun LazyListScope.sectorOverview(
    onMoreClick: () -> Unit,
    onItemClick: (MarketIndustryData, MarketIndustryDetailScreenSortingOrder) -> Unit,
    upState: SectorOverviewUiState = SectorOverviewUiState.Loading,
    downState: SectorOverviewUiState = SectorOverviewUiState.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Sector Overview Section
    item {
        SectionHeader(
            title = SR.strings.market_hk_sector_overview(),
            modifier =
                Modifier.background(SR.colors.surface_tertiary_1()),
            actions = { SectionHeaderMoreButton(onClick = onMoreClick) },
        )
    }
    item {
        // The predicates look at both states together: saving is signalled only when both are
        // Success, and loading only when both are Loading, so a mixed pair gives false for both.
        HeightCachedBox(
            heightSavingPredicate = { (upState is SectorOverviewUiState.Success) && (downState is SectorOverviewUiState.Success) },
            heightLoadingPredicate = { (upState is SectorOverviewUiState.Loading) && (downState is SectorOverviewUiState.Loading) },
        ) {
            // Both halves must be loading to take this branch; if only one is loading, the Column
            // below shows a small loading block for that half beside the other half's content.
            if (
                (upState is SectorOverviewUiState.Loading) &&
                (downState is SectorOverviewUiState.Loading)
            ) {
                LoadingBlock(modifier = Modifier.fillMaxSize())
            } else {
                Column {
                    if (upState is SectorOverviewUiState.Loading) {
                        LoadingBlock()
                    } else {
                        // Any non-Loading state whose successDataOrNull is null, and a success
                        // with no items, both become an empty list here and end up in the empty
                        // block.
                        val ups = upState.successDataOrNull().orEmpty()
                        if (ups.isEmpty()) {
                            // The empty block has a fixed 75dp height, so its size does not depend
                            // on the grid it replaces.
                            EmptyDataBlock(
                                modifier =
                                    Modifier.background(SR.colors.surface_tertiary_1())
                                        .fillMaxWidth()
                                        .height(75.dp),
                                text = SR.strings.market_industry_no_up(),
                            )
                        } else {
                            // Risers open the detail screen sorted by percentage change
                            // descending, which keeps the strongest gainers first.
                            InternalSectorOverviewRow(
                                onItemClick = {
                                    onItemClick(
                                        it,
                                        MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_DESCENDING,
                                    )
                                },
                                list = ups,
                                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                            )
                        }
                    }
                    if (downState is SectorOverviewUiState.Loading) {
                        LoadingBlock()
                    } else {
                        val downs = downState.successDataOrNull().orEmpty()
                        if (downs.isEmpty()) {
                            EmptyDataBlock(
                                modifier =
                                    Modifier.background(SR.colors.surface_tertiary_1())
                                        .fillMaxWidth()
                                        .height(75.dp),
                                text = SR.strings.market_industry_no_down(),
                            )
                        } else {
                            // Fallers use the ascending order instead, so the largest losses come
                            // first on the detail screen.
                            InternalSectorOverviewRow(
                                onItemClick = {
                                    onItemClick(
                                        it,
                                        MarketIndustryDetailScreenSortingOrder.PERCENTAGE_CHANGE_ASCENDING,
                                    )
                                },
                                list = downs,
                                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one half of the overview as a three-column grid capped at 108dp high, on the same tertiary
 * surface colour as the header and the empty blocks.
 */
@Composable
private fun InternalSectorOverviewRow(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIndustryData) -> Unit,
    list: List<MarketIndustryData> = emptyList(),
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Shows at most the first three items in three fixed columns
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier =
            modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .heightIn(max = 108.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // minOf keeps subList in bounds for short lists: size 5 gives indices 0 until 3, and size
        // 2 gives 0 until 2. Tiles with a null industryName show "--", and the colour setting is
        // passed through as highlight.
        items(list.subList(0, minOf(list.size, 3))) { item ->
            MarketIndustryItem(
                onClick = { onItemClick(item) },
                industryName = item.industryName ?: "--",
                industryChgPer = item.industryChgPer,
                relatedStockName = item.relatedStockName,
                relatedStockChgPer = item.relatedStockChgPer,
                modifier = Modifier.fillMaxWidth(),
                highlight = isPriceUpDownGreenUp,
            )
        }
    }
}

/**
 * A preview that renders the section inside the theme, once for each state pair supplied by the
 * preview parameter provider.
 */
@Preview
@Composable
fun _P_SectorOverview(
    @PreviewParameter(_PPP_SectorOverview::class) pp: _PP_SectorOverview
) {
    UtradeTheme {
        LazyColumn(modifier = Modifier.padding(8.dp)) {
            // The two states are passed by position after the named callbacks, so they fill
            // upState and downState in that order, and isPriceUpDownGreenUp keeps its default.
            sectorOverview(onMoreClick = {}, onItemClick = { _, _ -> }, pp.upState, pp.downState)
        }
    }
}
