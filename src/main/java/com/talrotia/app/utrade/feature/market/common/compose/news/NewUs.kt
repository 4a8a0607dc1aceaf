/*
 * Builds a US news section inside a lazy list: a pinned header with a divider, then content chosen
 * from an ApiResult. A Loading state yields a single loading block. Any other state yields either
 * a fixed-height empty block or, for each news item, a row plus a divider, optionally followed by
 * a show-more button. Callers supply the state and the click callbacks, and the previews below
 * drive it inside a LazyColumn with loading and empty-success states.
 */
package com.talrotia.app.utrade.feature.market.common.compose.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.dclb.model.news.NewsData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.SectionHeader
import com.talrotia.app.utrade.compose.news.NewsItem
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Emits items into the receiving LazyListScope rather than drawing itself, so it must be called
 * from a lazy list's content block such as LazyColumn's; leaving out uiState gives the loading
 * block.
 */
fun LazyListScope.usNews(
    onMoreClick:() ->Unit,
    onItemClick: (NewsData) -> Unit,
    isShowMoreButton: Boolean,
    uiState: ApiResult<out List<NewsData>> = ApiResult.Loading
) {
    // stickyHeader keeps the title and its divider pinned at the top while the rows below scroll.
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
    val newsList = uiState.successData
    val data = newsList.orEmpty()
    // Every state other than Loading lands in this branch. When successData is null, orEmpty turns
    // it into an empty list, so such states show the no-data block instead of items.
    when (uiState) {
        is ApiResult.Loading -> {
            item { LoadingBlock() }
        }
        else -> {
            if (data.isEmpty()) {
                // The empty block has a fixed 75 dp height and fills the width.
                item { EmptyDataBlock(modifier = Modifier.fillMaxWidth().height(75.dp)) }
            }else{
                // The index is unused, and the row and its divider share one lazy item, so a
                // divider follows every row, including the last.
                itemsIndexed(data) { _, newsItem ->
                    NewsItem(
                        // only market news items are clickable
                        onClick = { if (newsItem is MarketNewsData) onItemClick(newsItem) },
                        headline = newsItem.headline.takeUnless { it.isNullOrEmpty() } ?: "",
                        timestamp = newsItem.timestamp,
                    )
                    HorizontalDivider(modifier = Modifier, thickness = 1.dp, color = SR.colors.border_primary())
                }
                // The button can only follow a non-empty list, so with no data this flag has no
                // effect.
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
    }
}

@Preview
@Composable
private fun UsNewsPreview() {
    UtradeTheme {
        // The 400 dp Box gives the LazyColumn a bounded height to measure in the preview.
        Box(modifier = Modifier.height(400.dp)) {
            val content: ApiResult<out List<NewsData>> = ApiResult.Success(emptyList())
            LazyColumn {
                // With Success(emptyList()) this shows the header and the empty block, not the
                // more button, even though isShowMoreButton is true.
                usNews(
                    uiState = content,
                    isShowMoreButton = true,
                    onMoreClick = {},
                    onItemClick = {},
                )
            }
        }
    }
}

@Preview
@Composable
private fun UsNewsLoadingPreview() {
    UtradeTheme {
        Box(modifier = Modifier.height(400.dp)) {
            LazyColumn {
                // Renders the header with a loading block below it.
                usNews(
                    uiState = ApiResult.Loading,
                    isShowMoreButton = true,
                    onMoreClick = {},
                    onItemClick = {},
                )
            }
        }
    }
}

@Preview
@Composable
private fun UsNewsEmptyPreview() {
    UtradeTheme {
        Box(modifier = Modifier.height(400.dp)) {
            val content: ApiResult<out List<NewsData>> = ApiResult.Success(emptyList())
            LazyColumn {
                // Same empty-success state with the button off, so it renders like the first
                // preview.
                usNews(
                    uiState = content,
                    isShowMoreButton = false,
                    onMoreClick = {},
                    onItemClick = {},
                )
            }
        }
    }
}
