/*
 * Adds a market news section to a lazy list: a pinned header with a divider, then a body picked
 * from the news state. Loading shows one loading row; any other state without articles, including
 * Error, shows one empty-data row; otherwise each article gets a row and a divider, followed by an
 * optional show-more button. Related-stock changes arrive as a separate result, and the same
 * filtered map goes to every row.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.news.NewsItem
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

fun LazyListScope.news(
    onMoreClick: () -> Unit,
    onItemClick: (MarketNewsData) -> Unit,
    isShowMoreButton: Boolean,
    uiState: NewsUiState = NewsUiState.Loading,
    newsRelatedStockData: ApiResult<Map<StockCode, Double?>> = ApiResult.Loading,
    isPriceUpDownGreenUp: Boolean = true,
) {
    // Placed first so the title stays pinned while the news rows scroll beneath it.
    stickyHeader {
        // Filled with the surface colour so rows scrolling under the pinned header don't show
        // through.
        SectionHeader(
            title = SR.strings.market_hk_market_news(),
            modifier = Modifier.background(SR.colors.surface_primary()),
        )
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
    }

    // Loading and Error both give an empty list here, so an Error falls through to the empty-data
    // row below.
    val data = (uiState as? NewsUiState.Success)?.data.orEmpty()
    // Without success data this is an empty map, so the rows get no related changes.
    val relatedStockData = newsRelatedStockData.successData.orEmpty()
    if (uiState is NewsUiState.Loading) {
        item {
            LoadingBlock()
        }
    } else if (data.isEmpty()) {
        item {
            EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp))
        }
    } else {
        // The index is unused, and every row receives the whole change map, not only the entries
        // for its own related codes.
        itemsIndexed(
            items = data,
        ) { _, item ->
            NewsItem(
                headline = item.headline.orEmpty(),
                onClick = {
                    onItemClick(item)
                },
                timestamp = item.timestamp,
                relatedCodes = item.relatedCodes,
                // Codes whose change is not known yet are left out, so their chips show "--".
                relatedChanges = relatedStockData.filterValues { it != null }.mapValues { it.value!! },
            )
            HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        }
        // Only reached when there are articles, so the button never follows the loading or empty
        // row.
        if (isShowMoreButton) {
            item {
                NewsShowMoreButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onMoreClick,
                )
            }
        }
    }
}

/**
 * Renders the section inside a padded column for each state from the parameter provider, leaving
 * the related-stock data at its Loading default.
 */
@PreviewThemes
@Composable
fun _P_MarketNewsView(
    @PreviewParameter(_PPP_MarketNewsView::class) pp: _PP_MarketNewsView,
) {
    UtradeTheme {
        LazyColumn(
            modifier = Modifier.padding(8.dp),
        ) {
            news(
                isShowMoreButton = true,
                onMoreClick = {},
                onItemClick = {},
                uiState = pp.uiState,
            )
        }
    }
}
