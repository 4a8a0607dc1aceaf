/*
 * Builds the IPO section of a lazy list as two rows: a header with a more action, then a body
 * chosen from the UI state. The body shows a loading block while loading, an empty block when
 * there is no success data, and otherwise a two-column grid of at most two listing cards. A
 * preview renders the section inside the app theme for each supplied preview parameter.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.HeightCachedBox
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.SectionHeaderMoreButton
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListingData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The uiState default is Loading, so a caller that passes no state sees the loading block.
 */
internal fun LazyListScope.ipo(
    onMoreClick: () -> Unit,
    onItemClick: (MarketIpoListingData) -> Unit,
    uiState: IPOUiState = IPOUiState.Loading,
) {
    item {
        SectionHeader(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1()),
            title = SR.strings.market_hk_ipo(),
            actions = { SectionHeaderMoreButton(onMoreClick) },
        )
    }
    item {
        HeightCachedBox(heightSavingPredicate = { uiState is IPOUiState.Success }, heightLoadingPredicate = { uiState is IPOUiState.Loading }) {
            // Any state without success data, including an error, yields an empty list and so
            // falls through to the empty block.
            val data: List<MarketIpoListingData> = uiState.successDataOrNull() ?: emptyList()
            when {
                // Loading must be tested before emptiness because data is also empty while
                // loading, and the empty block would otherwise appear.
                uiState is IPOUiState.Loading -> LoadingBlock(modifier = Modifier.fillMaxSize())
                data.isEmpty() -> EmptyDataBlock()
                else -> InternalIPO(list = data, onItemClick = onItemClick)
            }
        }
    }
}

/**
 * Each card's title joins code and name, skipping nulls, so a code with a null name gives just the
 * code; lotToPrice takes the first lotMap entry, or null if the map is null or empty.
 */
@Composable
private fun InternalIPO(
    modifier: Modifier = Modifier,
    onItemClick: (MarketIpoListingData) -> Unit,
    list: List<MarketIpoListingData> = emptyList(),
) {
    // The height cap of 120 dp bounds the grid inside the outer vertically scrolling list, which
    // Compose needs, and scrolling is disabled because at most two items are shown.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
            .heightIn(max = 120.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,

    ) {
        // Only the first two listings are shown
        items(list.subList(0, 2.coerceAtMost(list.size))) { item ->
            IpoItem(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onItemClick(item) },
                title = listOfNotNull(item.code, item.name).joinToString(" "),
                industry = item.industryName,
                lotToPrice = item.lotMap?.entries?.firstOrNull()?.let { it.key to it.value },
            )
        }
    }
}

@Composable
@Preview
fun _P_Ipo(
    @PreviewParameter(_PPP_Ipo::class) pp: _PP_Ipo
) {
    UtradeTheme() {
        LazyColumn {
            // The LazyColumn is required because ipo is an extension on LazyListScope.
            ipo(
                uiState = pp.uiState,
                onMoreClick = {},
                onItemClick = {},
            )
        }
    }
}
