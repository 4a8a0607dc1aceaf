/*
 * Builds the Hong Kong market home screen as one pull-to-refresh box around a LazyColumn of
 * sections: market today, stock ranking, IPO, market analysis, sector overview, hot concepts, ETF
 * and news, separated by dividers. Data flows from StateFlows on MarketHKViewModel, collected with
 * lifecycle awareness, into plain state values that each section builder reads. User actions flow
 * back either as view model calls (refresh, ranking sort, expand toggle, ETF selections, news
 * range) or as NavController navigation. The selected ranking type is the only state the screen
 * owns; it is shared with the ranking section, and an effect forwards its changes to the view
 * model.
 */
package com.talrotia.app.utrade.feature.market.hk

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.lazyDivider
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.ipo.IpoTab
import com.talrotia.app.utrade.feature.market.MarketIndexTab
import com.talrotia.app.utrade.feature.market.common.compose.etf.etf
import com.talrotia.app.utrade.feature.market.common.compose.hot_concept.hotConcept
import com.talrotia.app.utrade.feature.market.common.compose.ipo.ipo
import com.talrotia.app.utrade.feature.market.common.compose.market_analysis.marketAnalysis
import com.talrotia.app.utrade.feature.market.common.compose.news.news
import com.talrotia.app.utrade.feature.market.common.compose.sector_overview.sectorOverview
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.HKRankingType
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.MarketOption
import com.talrotia.app.utrade.feature.market.common.compose.stock_ranking.stockRanking
import com.talrotia.app.utrade.feature.market.common.compose.today.marketsToday
import com.talrotia.app.utrade.feature.market.sector.MarketSectorTab
import com.talrotia.app.utrade.navigation.navigateToIpoListingDetails
import com.talrotia.app.utrade.navigation.navigateToIpoPage
import com.talrotia.app.utrade.navigation.navigateToMarketIndexConstituentHkPage
import com.talrotia.app.utrade.navigation.navigateToMarketIndexPage
import com.talrotia.app.utrade.navigation.navigateToMarketIndustryDetailPage
import com.talrotia.app.utrade.navigation.navigateToMarketIndustryPage
import com.talrotia.app.utrade.navigation.navigateToMarketSectorETFPage
import com.talrotia.app.utrade.navigation.navigateToMarketSectorLIPPage
import com.talrotia.app.utrade.navigation.navigateToMarketSectorPage
import com.talrotia.app.utrade.navigation.navigateToMarketTop20Page
import com.talrotia.app.utrade.navigation.navigateToNewsDetail
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.shared.dclb.model.StockMarket

/**
 * By default the view model comes from Hilt through the nearest ViewModelStoreOwner, so callers
 * usually pass only a NavController, which is used solely for navigation from section callbacks.
 */
@Composable
fun MarketHKScreen(
    navController: NavController,
    viewModel: MarketHKViewModel = hiltViewModel(),
) {

    // Kept as a MutableState object rather than a delegated value so the same instance can be
    // handed to stockRanking, which writes it, and read here inside snapshotFlow; remember keeps
    // it across recompositions only, not across a recreated composition.
    val rankingType = remember { mutableStateOf(HKRankingType.TOP_GAINERS_PERCENT) }
    // Reload the ranking list whenever the selected ranking type changes
    LaunchedEffect(rankingType) {
        // snapshotFlow emits the current value when collection starts and afterwards only when the
        // value differs, so the first composition sends the TOP_GAINERS_PERCENT sorting and
        // reselecting the same type sends nothing; the key is the remembered state object, so
        // recomposition does not restart the effect.
        snapshotFlow { rankingType.value }
            .collect {
                // Only the sorting field of the chosen ranking type reaches the view model.
                viewModel.updateStockRankingSorting(it.sorting)
            }
    }

    LocalContext.current.getCurrentAppLocale()
    // Passed to every section except the IPO section, so all price changes on the screen use the
    // same up/down colouring.
    val isPriceUpDownGreenUp by viewModel.isPriceUpDownGreenUp.collectAsStateWithLifecycle()
    // The expand flag lives in the view model, and the toggle below writes back the negation of
    // this collected value.
    val isMarketHomeHkMarketAnalysisExpanded by viewModel.isMarketHomeHkMarketAnalysisExpanded.collectAsStateWithLifecycle()
    val marketTodayDataResult by viewModel.marketTodayDataResult.collectAsStateWithLifecycle()
    val stockRankingDataResult by viewModel.stockRankingDataResult.collectAsStateWithLifecycle()

    val ipoUiState by viewModel.ipoUiState.collectAsStateWithLifecycle()
    val marketAnalysisUiState by viewModel.marketAnalysisData.collectAsStateWithLifecycle()
    val sectorOverviewUpUiState by viewModel.sectorOverviewUpData.collectAsStateWithLifecycle()
    val sectorOverviewDownUiState by viewModel.sectorOverviewDownData.collectAsStateWithLifecycle()
    val hotConceptUiState by viewModel.hotConceptData.collectAsStateWithLifecycle()
    val etfJsonAssetData by viewModel.etfJsonAssetData.collectAsStateWithLifecycle()
    val etfUiState by viewModel.etfUiState.collectAsStateWithLifecycle()
    val newsRange by viewModel.newsRange.collectAsStateWithLifecycle()
    val fullNewsData by viewModel.fullNewsData.collectAsStateWithLifecycle()
    val newsUiState by viewModel.newsUiState.collectAsStateWithLifecycle()
    val newsRelatedStockData by viewModel.newsRelatedStockData.collectAsStateWithLifecycle()

    // Pulling down delegates to viewModel.refresh(); which flows are reloaded is decided there.
    UtradePullToRefreshBox(
        modifier = Modifier.fillMaxSize(),
        onRefresh = { viewModel.refresh() },
    ) {
        // Sections are emitted as lazy items in call order, so the order below is the on-screen
        // order.
        LazyColumn(
            modifier = Modifier
                .background(SR.colors.surface_tertiary_1.invoke())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // "More" opens the index page on its local-index tab, and an index row opens its
            // constituent list using the row's code.
            marketsToday(
                onMoreClick = { navController.navigateToMarketIndexPage(MarketIndexTab.LOCAL_INDEX) },
                onItemClick = {
                    navController.navigateToMarketIndexConstituentHkPage(it.code)
                },
                timestamp = ComposableSingletonsMarketHKScreenKt.lambda_1,
                stockMarket = StockMarket.HK,
                marketTodayDataResult = marketTodayDataResult,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            // A divider sits between each pair of sections and none follows the last.
            lazyDivider()

            // All HKRankingType entries are offered as choices, and picking one writes
            // rankingType, which triggers the effect above; "More" opens the Top 20 page and a row
            // opens the quote for its stockCode.
            stockRanking(
                onMoreClick = {
                    navController.navigateToMarketTop20Page()
                },
                onItemClick = {
                    navController.navigateToQuote(it.stockCode)
                },
                rankingTypes = HKRankingType.entries,
                rankingTypeState = rankingType,
                marketOption = MarketOption.HK,
                timestamp = ComposableSingletonsMarketHKScreenKt.lambda_2,
                stockRankingDataResult = stockRankingDataResult,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            lazyDivider()
            // "More" opens the IPO page on the listing tab; an item passes both its code and name
            // to the listing details.
            ipo(
                onMoreClick = { navController.navigateToIpoPage(IpoTab.LISTING) },
                onItemClick = {
                    navController.navigateToIpoListingDetails(it.code, it.name)
                },
                uiState = ipoUiState,
            )
            lazyDivider()

            // Each press stores the opposite of the currently collected flag in the view model,
            // which then emits the new value back to this screen.
            marketAnalysis(
                onExpandButtonClick = {
                    viewModel.updateIsMarketHomeHkMarketAnalysisExpanded(
                        !isMarketHomeHkMarketAnalysisExpanded
                    )
                },
                isExpanded = isMarketHomeHkMarketAnalysisExpanded,
                uiState = marketAnalysisUiState,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            lazyDivider()
            // Rising and falling industries arrive as separate states; the item callback also
            // receives the sorting that list was shown under and passes it as order, so the detail
            // page opens in the same order.
            sectorOverview(
                onMoreClick = { navController.navigateToMarketIndustryPage() },
                onItemClick = { item, sorting ->
                    navController.navigateToMarketIndustryDetailPage(
                        industryCode = item.industryCode,
                        order = sorting,
                    )
                },
                upState = sectorOverviewUpUiState,
                downState = sectorOverviewDownUiState,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            lazyDivider()

            // Both callbacks open the sector page with no argument, so the clicked concept itself
            // is not passed on.
            hotConcept(
                onMoreClick = { navController.navigateToMarketSectorPage() },
                onItemClick = { navController.navigateToMarketSectorPage() },
                uiState = hotConceptUiState,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )

            lazyDivider()
            // Tab switches are reported to the view model through updateSelectedEtfTab; chips
            // carry an isEtf flag that selects between the ETF and LIP flows.
            etf(
                onMoreClick = {
                    navController.navigateToMarketSectorPage(MarketSectorTab.ETF)
                },
                onChipClick = { isEtf, item ->
                    if (isEtf) {
                        // The selection is stored in the view model before navigating, so it is
                        // already recorded when the destination opens.
                        viewModel.updateSelectedEtf(item)
                        navController.navigateToMarketSectorETFPage(item)
                    } else {
                        viewModel.updateSelectedLip(item)
                        navController.navigateToMarketSectorLIPPage(item)
                    }
                },
                onItemClick = {
                    navController.navigateToQuote(it.stockCode)
                },
                onTabChanged = {
                    viewModel.updateSelectedEtfTab(it)
                },
                tags = etfJsonAssetData,
                uiState = etfUiState,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
            lazyDivider()

            // "More" only raises newsRange in the view model; the button shows while the full list
            // is longer than the range, e.g. 25 items with a range of 20 show it, and once the
            // range reaches 25 it hides.
            news(
                onMoreClick = { viewModel.increaseNewsRange() },
                onItemClick = {
                    if (it.id.isNotEmpty()) {
                        // Items with an empty id are ignored, and the whole fullNewsData list is
                        // passed along with the id, not only the items inside the current range.
                        navController.navigateToNewsDetail(it.id, fullNewsData)
                    }
                },
                isShowMoreButton = (fullNewsData.size > newsRange),
                uiState = newsUiState,
                newsRelatedStockData = newsRelatedStockData,
                isPriceUpDownGreenUp = isPriceUpDownGreenUp,
            )
        }
    }
}

@Preview
@Composable
fun _P_MarketHkScreen() {
    // The preview wraps the screen in UtradeTheme and gives it a fresh NavController from
    // rememberNavController, leaving the view model at its Hilt default.
    UtradeTheme {
        MarketHKScreen(rememberNavController())
    }
}
