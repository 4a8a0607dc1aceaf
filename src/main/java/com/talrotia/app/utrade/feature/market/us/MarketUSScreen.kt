/*
 * Builds the US market page as a pull-to-refresh box around one lazy column with four sections
 * (markets today, stock ranking, sector overview and news), separated by dividers. Each section
 * draws from a view model flow collected with lifecycle awareness, so it redraws when that flow
 * emits. User actions go the other way. Ranking tab changes reach the view model through a
 * snapshot flow. Taps on items navigate through the NavController. Pulling down and asking for
 * more news call the view model's refresh and news range methods.
 */
package com.talrotia.app.utrade.feature.market.us

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.compose.lazyDivider
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestamp
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.market.common.compose.news.usNews
import com.talrotia.app.utrade.feature.market.common.compose.sector_overview.sectorOverview
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.MarketOption
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.USRankingType
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.stockRanking
import com.talrotia.app.utrade.feature.market.common.compose.today.marketsToday
import com.talrotia.app.utrade.navigation.navigateToMarketUsIndustryDetailPage
import com.talrotia.app.utrade.navigation.navigateToMarketUsIndustryPage
import com.talrotia.app.utrade.navigation.navigateToMarketUsTop20Page
import com.talrotia.app.utrade.navigation.navigateToNewsDetail
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils

@Composable
fun MarketUSScreen(
    navController: NavController,
    viewModel: MarketUSViewModel = hiltViewModel(),
) {
    // Shared with stockRanking, which writes the chosen tab into it. It is kept across
    // recompositions but not across a configuration change or leaving the composition, and it then
    // starts again at DEFAULT.
    val rankingTypeState = remember { mutableStateOf(USRankingType.DEFAULT) }
    // Push the selected ranking type's sorting to the view model whenever it changes
    LaunchedEffect(rankingTypeState) {
        // The effect is keyed on the state object, whose identity never changes, so the coroutine
        // starts only once. snapshotFlow emits the current value first, so DEFAULT's sorting is
        // sent at launch. After that it emits only when the value differs from the last one.
        snapshotFlow { rankingTypeState.value }.collect { rankingType ->
            viewModel.updateStockRankingSorting(rankingType.sorting)
        }
    }
    // This colour convention flag is passed to the markets today, ranking and sector sections, so
    // they all colour price moves the same way.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    val usMarketTodayData by viewModel.usMarketTodayData.collectAsStateWithLifecycle()
    val stockRankingDataResult by viewModel.stockRankingDataResult.collectAsStateWithLifecycle()
    val sectorOverviewUpUiState by viewModel.sectorOverviewUpUiState.collectAsStateWithLifecycle()
    val sectorOverviewDownUiState by viewModel.sectorOverviewDownUiState.collectAsStateWithLifecycle()
    // newsRange and fullNewsData together decide whether the news section offers more. For
    // example, 25 loaded items with a range of 10 gives 25 > 10, so more is offered; 10 items with
    // a range of 10 gives no more.
    val newsRange by viewModel.newsRange.collectAsStateWithLifecycle()
    val fullNewsData by viewModel.fullNewsData.collectAsStateWithLifecycle()
    val usNewsUiState by viewModel.usNewsUiState.collectAsStateWithLifecycle()

    // Pulling down calls refresh on the view model; how the sections reload is left to it.
    UtradePullToRefreshBox(
        Modifier.fillMaxSize(),
        { viewModel.refresh() },
    ) {
        LazyColumn(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            marketsToday(
                onItemClick = {},
                // Always shown as 15-minute delayed, without an update time.
                timestamp = { _, _ ->
                    QuotationTimestamp(
                        data = QuotationTimestampData(QuotationStatusChipStyle.DELAYED_15_MIN, null, null),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        Alignment.CenterHorizontally
                    )
                },
                stockMarket = StockMarket.US,
                marketTodayDataResult = usMarketTodayData,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            lazyDivider()
            // The arguments are positional: the header click opens the Top 20 page, a row click
            // opens that stock's quote, and rankingTypeState lets the tabs write the selected type
            // back here.
            stockRanking(
                { navController.navigateToMarketUsTop20Page() },
                { navController.navigateToQuote(it.stockCode) },
                USRankingType.enabledTypes,
                rankingTypeState,
                MarketOption.US,
                { lastUpdatedTime, timeZone ->
                    QuotationTimestamp(
                        data = QuotationTimestampData(
                            QuotationStatusChipStyle.fromQuotationRightUs(ConfigurationUtils.currentQuotationRight.usRight),
                            lastUpdatedTime,
                            timeZone
                        ),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        Alignment.CenterHorizontally
                    )
                },
                stockRankingDataResult,
                isPriceUpDownGreenUp,
            )
            lazyDivider()
            // A tapped sector opens its detail page with its industry code and the sorting that
            // the section passes along with the item.
            sectorOverview(
                { navController.navigateToMarketUsIndustryPage() },
                { item, sorting ->
                    navController.navigateToMarketUsIndustryDetailPage(item.industryCode, sorting)
                },
                sectorOverviewUpUiState,
                sectorOverviewDownUiState,
                isPriceUpDownGreenUp,
            )
            lazyDivider()
            // The first lambda asks the view model to widen the news range, which reveals more of
            // the full list.
            usNews(
                { viewModel.increaseNewsRange() },
                { news ->
                    if (news.id.isNotEmpty()) {
                        // Only items with a non-empty id open a detail page. The page gets the
                        // full list narrowed to MarketNewsData entries, so other item types in
                        // fullNewsData are left out.
                        navController.navigateToNewsDetail(
                            news.id,
                            fullNewsData.filterIsInstance<MarketNewsData>())
                    }
                },
                fullNewsData.size > newsRange,
                usNewsUiState,
            )
        }
    }
}
