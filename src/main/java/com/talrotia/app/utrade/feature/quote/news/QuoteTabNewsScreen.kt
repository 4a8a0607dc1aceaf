/*
 * Renders the news tab of a stock quote page. Hong Kong stocks get a live news list backed by
 * QuoteTabNewsViewModel. Other markets show either the framing screen or a placeholder that leads
 * to login, chosen by useLabCi. For Hong Kong stocks, the stock code and refresh flag arrive as
 * State holders and are forwarded to the view model through snapshot flows. The view model's two
 * flows drive the list shown and the full list handed on when an item is clicked, while
 * InternalQuoteTabNewsScreen and RelatedNewsList stay stateless so the previews can feed them
 * fixed states.
 */
package com.talrotia.app.utrade.feature.quote.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.compose.EmptyDataBlock
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.market.common.compose.news.NewsShowMoreButton
import com.talrotia.app.utrade.feature.quote.QuotePlaceholderScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingTab
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.compose.news.NewsItem
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuoteTabNewsScreen(
    modifier: Modifier = Modifier,
    onItemClick: (MarketNewsData, newsList: List<MarketNewsData>) -> Unit,
    goToLogin: () -> Unit,
    onHandleUrl: (String) -> Boolean,
    useLabCi: Boolean,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode?>,
) {
    // The market is read from stockCode.value during composition, so switching to a stock in
    // another market recomposes into the other branch. A null code takes the non-HK path.
    if (stockCode.value?.stockMarket == StockMarket.HK) {
        QuoteTabHkNewsScreen(
            modifier = modifier,
            onItemClick = onItemClick,
            isRefreshing = isRefreshing,
            stockCode = stockCode,
        )
    } else {
        // useLabCi picks between the framing screen, which receives the URL handler, and the
        // placeholder. goToLogin is used only by the placeholder.
        if (useLabCi) {
            QuoteLabCiFramingScreen(
                modifier = modifier,
                onHandleUrl = onHandleUrl,
                stockCode = stockCode,
                tab = QuoteLabCiFramingTab.News,
            )
        } else {
            QuotePlaceholderScreen(
                onClick = goToLogin,
                painter = painterResource(SR.images.quote_overlay_news.drawableResId),
                modifier = modifier.testTag("quote_news_placeholder"),
                contentDescription = SR.strings.quote_overlay_news(),
            )
        }
    }
}

@Composable
private fun QuoteTabHkNewsScreen(
    modifier: Modifier = Modifier,
    onItemClick: (MarketNewsData, newsList: List<MarketNewsData>) -> Unit,
    isRefreshing: State<Boolean>,
    stockCode: State<StockCode?>,
    viewModel: QuoteTabNewsViewModel = hiltViewModel(),
) {
    // The effect is keyed on the State holder rather than its value, so it starts once per holder.
    // snapshotFlow emits the current code first and then each distinct change, including null, so
    // the view model is always told the latest stock.
    LaunchedEffect(stockCode) {
        snapshotFlow { stockCode.value }.collect {
            viewModel.updateStockCode(it)
        }
    }

    // This follows the same pattern: snapshotFlow emits the initial flag and then every change, so
    // refresh() runs once on start and again on each flip of the flag, whether it becomes true or
    // false.
    LaunchedEffect(isRefreshing) {
        snapshotFlow { isRefreshing.value }.collect {
            viewModel.refresh()
        }
    }

    // fullNewsData is read only when an item is clicked. quoteTabNewsUiState is the state that is
    // rendered.
    val fullNewsState = viewModel.fullNewsData.collectAsStateWithLifecycle()
    val uiState = viewModel.quoteTabNewsUiState.collectAsStateWithLifecycle()

    // The view model decides how far the shown range grows on each press.
    val onMoreClick: () -> Unit = {
        viewModel.increaseNewsRange()
    }

    // The clicked item is passed together with the full news list rather than the displayed list.
    // If the full data is not Success, an empty list is passed instead.
    val onNewsClick: (news: MarketNewsData) -> Unit = { news ->
        val fullData = (fullNewsState.value as? QuoteTabNewsUiState.Success)?.dataList ?: listOf()
        onItemClick(news, fullData)
    }

    InternalQuoteTabNewsScreen(
        modifier = modifier,
        onMoreClick = onMoreClick,
        onItemClick = onNewsClick,
        state = uiState.value,
    )
}

@Composable
fun InternalQuoteTabNewsScreen(
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit,
    onItemClick: (MarketNewsData) -> Unit,
    state: QuoteTabNewsUiState = QuoteTabNewsUiState.Loading,
) {
    Column(
        modifier
            .background(SR.colors.surface_tertiary_1())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // top
        Column(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = SR.strings.quote_news_related_news(),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            )
        }

        // Any state that is not Success yields an empty list, so a state other than Loading falls
        // through to the empty block.
        val dataList = (state as? QuoteTabNewsUiState.Success)?.dataList ?: listOf()

        // Loading is checked first. A Success with zero items then shows the fixed 75 dp empty
        // block, not a list containing only the show-more button.
        if (state is QuoteTabNewsUiState.Loading) {
            LoadingBlock()
        } else if (dataList.isEmpty()) {
            EmptyDataBlock(modifier = Modifier
                .fillMaxWidth()
                .height(75.dp))
        } else {
            RelatedNewsList(
                modifier = Modifier,
                onMoreClick = onMoreClick,
                onItemClick = onItemClick,
                list = dataList,
            )
        }
    }
}

@Composable
fun RelatedNewsList(
    modifier: Modifier = Modifier,
    onMoreClick: () -> Unit,
    onItemClick: (MarketNewsData) -> Unit,
    list: List<MarketNewsData> = listOf(),
) {
    LazyColumn(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null headline is shown as an empty string. A divider follows every row, including the
        // last one.
        items(list) { data ->
            NewsItem({ onItemClick(data) }, data.headline ?: "", data.timestamp)
            HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary())
        }

        // The show-more button is always appended as the final item, whatever the list length.
        // Whether more news exists is not checked here.
        item {
            NewsShowMoreButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onMoreClick,
            )
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
fun _P_InternalQuoteTabNewsScreen() {
    UtradeTheme {
        // This preview shows the list state with five items that share one timestamp and language.
        InternalQuoteTabNewsScreen(
            state = QuoteTabNewsUiState.Success(
                dataList = listOf(
                    MarketNewsData(
                        id = "1",
                        headline = "example news 1",
                        timestamp = 1753843399697L,
                        language = "TC",
                    ),
                    MarketNewsData(
                        id = "2",
                        headline = "example news 2",
                        timestamp = 1753843399697L,
                        language = "TC",
                    ),
                    MarketNewsData(
                        id = "3",
                        headline = "example news 3",
                        timestamp = 1753843399697L,
                        language = "TC",
                    ),
                    MarketNewsData(
                        id = "4",
                        headline = "example news 4",
                        timestamp = 1753843399697L,
                        language = "TC",
                    ),
                    MarketNewsData(
                        id = "5",
                        headline = "example news 5",
                        timestamp = 1753843399697L,
                        language = "TC",
                    ),
                ),
            ),
            modifier = Modifier,
            onMoreClick = {},
            onItemClick = {},
        )
    }
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
fun _P_InternalQuoteTabNewsScreen_Loading() {
    UtradeTheme {
        // This preview shows the Loading state, which displays the loading block under the header.
        InternalQuoteTabNewsScreen(
            state = QuoteTabNewsUiState.Loading,
            modifier = Modifier,
            onMoreClick = {},
            onItemClick = {},
        )
    }
}

@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
fun _P_InternalQuoteTabNewsScreen_empty() {
    UtradeTheme {
        // A Success with an empty list shows the empty block, not the list.
        InternalQuoteTabNewsScreen(
            state = QuoteTabNewsUiState.Success(
                dataList = listOf(),
            ),
            modifier = Modifier,
            onMoreClick = {},
            onItemClick = {},
        )
    }
}
