/*
 * Builds the home page: a pull-to-refresh area holding one lazy list, with a balance panel or
 * login prompt, quick links, a tab row and then either watchlist or portfolio content, plus
 * dialogs and a bottom sheet drawn over it. HomeScreen collects its data and flags from
 * HomeViewModel as lifecycle-aware state. It sends the expand, mask, quick-link, tab and sort
 * actions back through the model's update methods, so those changes appear only after the model's
 * flows emit. Remembered local state drives the info dialog, the cash sheet, the refresh flag and
 * the IQ portfolio summary row. Navigation goes through appState.navController, and
 * loginSessionHandler decides which sections are shown.
 */
package com.talrotia.app.utrade.feature.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.tab.PrimaryTabRow
import com.talrotia.app.utrade.compose.tab.PrimaryTabStyle
import com.talrotia.app.utrade.compose.tab.PrimaryTabText
import com.talrotia.app.utrade.compose.data_table.DataTableDesignDefaults
import com.talrotia.app.utrade.feature.dividend.MarketDividendTab
import com.talrotia.app.utrade.feature.home.compose.LoginRemind
import com.talrotia.app.utrade.feature.home.compose.old.HomeIQPortfolioSummaryRow
import com.talrotia.app.utrade.feature.home.compose.old.IQPortfolioSummaryData
import com.talrotia.app.utrade.feature.home.compose.portfolio_balance.HomePortfolioCashOverviewBottomSheetDialog
import com.talrotia.app.utrade.feature.home.compose.portfolio_balance.PortfolioBalance
import com.talrotia.app.utrade.feature.home.compose.portfolio_balance.PortfolioBalanceInfo
import com.talrotia.app.utrade.feature.home.compose.portfolio_balance.PortfolioBalanceInformationDialog
import com.talrotia.app.utrade.feature.home.compose.quick_links.HomeQuickLinks
import com.talrotia.app.utrade.feature.home.compose.quick_links.LinkOptions
import com.talrotia.app.utrade.feature.home.compose.watched_stocks.HomeWatchedStocksTab
import com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio.createHomeTradePortfolioComposer
import com.talrotia.app.utrade.feature.home.compose.watched_stocks.portfolio.homePortfolio
import com.talrotia.app.utrade.feature.home.compose.watched_stocks.watchlist.homeWatchlist
import com.talrotia.app.utrade.feature.index_bar.IndexBar
import com.talrotia.app.utrade.feature.market.sector.MarketSectorTab
import com.talrotia.app.utrade.feature.market.top20.MarketTop20Tab
import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.navigation.navigateToIqPortfolioEdit
import com.talrotia.app.utrade.navigation.navigateToLoginBeforeLogin
import com.talrotia.app.utrade.navigation.navigateToMarketDividendPage
import com.talrotia.app.utrade.navigation.navigateToMarketSectorPage
import com.talrotia.app.utrade.navigation.navigateToMarketTop20Page
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.navigation.navigateToStockScreener
import com.talrotia.app.utrade.navigation.navigateToWatchlistEdit
import com.talrotia.app.utrade.navigation.navigateToWebView
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import kotlinx.coroutines.delay

/**
 * Draws the home page for the current login state; onSessionExpired runs when the user confirms
 * the session-expired dialog, and the model defaults to the Hilt view model from the current
 * ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScreen(
    onSessionExpired: () -> Unit,
    appState: AppState,
    loginSessionHandler: LoginSessionHandler,
    model: HomeViewModel = hiltViewModel(),
) {
    val coroutineScope = rememberCoroutineScope()

    val accountInfoApiResult by model.accountInfoApiResult.collectAsStateWithLifecycle()
    // This flow is collected with an explicit initial value, so until it first emits, the cash
    // sheet receives ApiResult.Loading.
    val cashOverviewApiResult by model.cashOverviewApiResult.collectAsStateWithLifecycle(initialValue = ApiResult.Loading)
    val tradePortfolioApiResult by model.tradePortfolioApiResult.collectAsStateWithLifecycle()
    val isPortfolioExpanded by model.isPortfolioExpanded.collectAsStateWithLifecycle()
    val isPortfolioPersonalInformationMasked by model.isPortfolioPersonalInformationMasked.collectAsStateWithLifecycle()
    val isQuickLinksExpanded by model.isQuickLinksExpanded.collectAsStateWithLifecycle()
    val currentPortfolioSorting by model.sorting.collectAsStateWithLifecycle()
    val showSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()

    // A non-null value opens the info dialog for that balance field, and dismissing the dialog
    // sets it back to null, so at most one info dialog shows at a time.
    var portfolioBalanceInfo by remember { mutableStateOf<PortfolioBalanceInfo?>(null) }
    var showCashOverviewSheet by remember { mutableStateOf(false) }

    portfolioBalanceInfo?.let {
        PortfolioBalanceInformationDialog(
            onDismissRequest = { portfolioBalanceInfo = null },
            title = stringResource(it.titleStringRes),
            message = stringResource(it.contentStringRes),
        )
    }
    // The sheet reads cashOverviewApiResult on each recomposition, so while it is open it moves
    // from Loading to the loaded result without being reopened.
    if (showCashOverviewSheet) {
        HomePortfolioCashOverviewBottomSheetDialog(
            onDismissRequest = { showCashOverviewSheet = false },
            cashOverviewApiResult = cashOverviewApiResult,
        )
    }

    if (showSessionExpiredDialog) {
        // onSessionExpired runs first, then the model's flag is cleared; if the flag stayed true,
        // the dialog would be drawn again on the next recomposition.
        SessionExpiredDialog {
            onSessionExpired()
            model.setShowSessionExpiredDialog(false)
        }
    }

    // Kept as a MutableState object rather than a delegated value because three places share it:
    // the pull-to-refresh callback sets it, the effect below clears it, and homeWatchlist receives
    // the same object.
    val isRefreshing = remember { mutableStateOf(false) }

    // Refresh the data each time a pull-to-refresh sets the flag, then reset it
    LaunchedEffect(isRefreshing) {
        // The effect's key is the remembered state object, which never changes, so the collector
        // starts once and lives as long as the screen. snapshotFlow emits only when the value
        // differs from the last one, so pulling again while it is still true starts no second
        // refresh. Trace: a pull sets true, model.refresh() runs, 100 ms later the flag returns to
        // false, and that false emission fails the if and does nothing.
        snapshotFlow { isRefreshing.value }.collect {
            if (it) {
                model.refresh()
                delay(100)
                isRefreshing.value = false
            }
        }
    }

    val isPriceUpDownGreenUp by model.isPriceUpDownGreenUp.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index bar sits above the refreshable area and is shown only while logged out.
        if (!loginSessionHandler.isLoggedIn()) {
            IndexBar()
        }
        // weight(1f) gives the refresh box all the height left below the optional index bar.
        UtradePullToRefreshBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRefresh = { isRefreshing.value = true },
        ) {
            // The constraints supply maxWidth to the portfolio table composer and the summary row,
            // and the box lets the summary row be aligned over the bottom of the list.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The watchlist section writes this through the callback below, and building the
                // portfolio tab clears it; while it is non-null, the summary row is drawn.
                var portfolioSummary by remember { mutableStateOf<IQPortfolioSummaryData?>(null) }
                val onChangePortfolioSummaryData: (IQPortfolioSummaryData?) -> Unit = { portfolioSummary = it }

                val selectedTabIndex by model.watchedStocksTabIndex.collectAsStateWithLifecycle()
                val watchedStocksTabs = HomeWatchedStocksTab.entries

                // Both table schemes are read here in composition and handed to the composer, so
                // the portfolio table uses these defaults.
                val portfolioTableDesignScheme = DataTableDesignDefaults.designValues()
                val portfolioTableColorsScheme = DataTableDesignDefaults.colors()


                // Remembered at box level, so the table's scroll position survives recompositions
                // that rebuild the composer.
                val portfolioScrollState = rememberScrollState()

                // The composer is rebuilt on each recomposition with the current sorting. A sort
                // click only calls model.updateSorting, and the table reorders once model.sorting
                // emits and currentPortfolioSorting changes. A row click opens the quote page for
                // that stock's stockCode.
                val tableComposer = createHomeTradePortfolioComposer(
                    portfolioScrollState,
                    portfolioTableDesignScheme,
                    portfolioTableColorsScheme,
                    maxWidth = this.maxWidth,
                    currentSorting = currentPortfolioSorting,
                    onSortClick = {
                        model.updateSorting(it)
                    },
                    onItemClick = { stock -> appState.navController.navigateToQuote(stock.stockCode) }
                )

                LaunchedEffect(tradePortfolioApiResult) {
                }

                val homePageState = rememberLazyListState()

                // All sections share one scrolling list, so the balance panel and quick links
                // scroll away together with the watchlist or portfolio rows.
                LazyColumn(
                    modifier = Modifier
                        .background(SR.colors.surface_primary())
                        .fillMaxSize(),
                    state = homePageState,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    item {
                        // Logged-in users see their balance panel, and everyone else sees a fixed
                        // 160 dp login prompt in the same slot.
                        if (loginSessionHandler.isLoggedIn()) {
                            // Each of the three info clicks picks a different PortfolioBalanceInfo
                            // for the dialog above, and the cash detail click opens the cash
                            // sheet. The expand and mask buttons send the negation of the
                            // collected value to the model, so for example a panel shown expanded
                            // asks for false, and it collapses only when the flow emits that
                            // value.
                            PortfolioBalance(
                                onPortfolioValueInfoClick = {
                                    portfolioBalanceInfo = PortfolioBalanceInfo.PORTFOLIO_VALUE
                                },
                                onUnrealizedProfitLossInfoClick = {
                                    portfolioBalanceInfo =
                                        PortfolioBalanceInfo.UNREALIZED_PROFIT_LOSS
                                },
                                onCashBalanceInfoClick = {
                                    portfolioBalanceInfo = PortfolioBalanceInfo.CASH_BALANCE
                                },
                                onCashBalanceDetailClick = {
                                    showCashOverviewSheet = true
                                },
                                isExpanded = isPortfolioExpanded,
                                onExpandButtonClick = {
                                    model.updateIsPortfolioExpanded(!isPortfolioExpanded)
                                },
                                isPersonalInformationMasked = isPortfolioPersonalInformationMasked,
                                onMaskButtonClick = {
                                    model.updateIsPortfolioPersonalInformationMasked(
                                        !isPortfolioPersonalInformationMasked
                                    )
                                },
                                portfolioResult = tradePortfolioApiResult,
                                accountInfoResult = accountInfoApiResult,
                                reverseColor = isPriceUpDownGreenUp,
                            )
                        } else {
                            // Tapping the prompt leads to the pre-login screen.
                            LoginRemind(modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                                onClick = {
                                    appState.navController.navigateToLoginBeforeLogin()
                                }
                            )
                        }
                    }

                    item {
                        // Each quick-link option maps to its own destination, and the arrow button
                        // flips the expanded flag through the model the same way the balance panel
                        // does.
                        HomeQuickLinks(
                            onItemClick = { option ->
                                when (option) {
                                    LinkOptions.STOCK_SCREENER -> appState.navController.navigateToStockScreener()
                                    LinkOptions.CAPITAL_FLOW -> {}
                                    LinkOptions.WARRANT_CBBC -> {}
                                    // ETF and ADR open the same sector page, with a different tab
                                    // preselected.
                                    LinkOptions.ETF -> appState.navController.navigateToMarketSectorPage(
                                        tab = MarketSectorTab.ETF
                                    )

                                    // The dividend page always opens on its latest tab.
                                    LinkOptions.DIVIDEND -> appState.navController.navigateToMarketDividendPage(
                                        tab = MarketDividendTab.LATEST
                                    )

                                    LinkOptions.ADR -> appState.navController.navigateToMarketSectorPage(
                                        tab = MarketSectorTab.ADR
                                    )

                                    // Margin ratio has no native page and opens the web view at a
                                    // fixed WebAPILanding.
                                    LinkOptions.MARGIN_RATIO -> {
                                        appState.navController.navigateToWebView(
                                            webAPILanding = WebAPILanding.UOB_HK_MARGIN_RATIO
                                        )
                                    }

                                    // Interval ranking opens the top 20 page on its interval
                                    // ranking tab.
                                    LinkOptions.INTERVAL_RANKING -> {
                                        appState.navController.navigateToMarketTop20Page(
                                            tab = MarketTop20Tab.INTERVAL_RANKING
                                        )
                                    }
                                }
                            },
                            modifier = Modifier.padding(top = 8.dp),
                            expanded = isQuickLinksExpanded,
                            onArrowButtonClick = {
                                model.updateIsQuickLinksExpanded(!isQuickLinksExpanded)
                            },
                        )
                    }

                    item {
                        // The tab row only reports taps; the selected tab comes from the model, so
                        // a tap takes effect after watchedStocksTabIndex emits the new index.
                        PrimaryTabRow(
                            selectedTabIndex = selectedTabIndex,
                            tabStyle = PrimaryTabStyle.DARK_UNDERLINED,
                            scrollable = false,
                        ) {
                            // Tabs follow the declaration order of HomeWatchedStocksTab.entries,
                            // so the index sent to the model is the entry's position. For example,
                            // tapping the first tab stores 0, and the lookup below maps 0 back to
                            // the first entry.
                            for ((index, item) in watchedStocksTabs.withIndex()) {
                                PrimaryTabText(
                                    text = stringResource(item.titleTextId),
                                    selected = selectedTabIndex == index,
                                    tabStyle = PrimaryTabStyle.DARK_UNDERLINED,
                                ) {
                                    model.updateWatchedStocksTabIndex(index)
                                }
                            }
                        }
                    }

                    // The selected entry decides which LazyListScope extension adds its items to
                    // this same list, directly below the tab row; both branches receive the
                    // current login state.
                    when (watchedStocksTabs[selectedTabIndex]) {
                        // The watchlist gets the shared refresh flag, and through
                        // onChangePortfolioSummaryData it can show or hide the summary row drawn
                        // over the list.
                        HomeWatchedStocksTab.WATCHLIST ->
                            homeWatchlist(
                                onItemClick = { stock -> appState.navController.navigateToQuote(stock) },
                                onNavigateToWatchlistEdit = { tab -> appState.navController.navigateToWatchlistEdit(tab) },
                                onNavigateToIQPortfolioEdit = { data -> appState.navController.navigateToIqPortfolioEdit(data) },
                                onChangePortfolioSummaryData = onChangePortfolioSummaryData,
                                isRefreshing = isRefreshing,
                                isLoggedIn = loginSessionHandler.isLoggedIn(),
                            )

                        HomeWatchedStocksTab.PORTFOLIO -> {
                            // The portfolio reuses the trade portfolio result collected above and
                            // the table composer built in this box.
                            homePortfolio(
                                appState = appState,
                                isLoggedIn = loginSessionHandler.isLoggedIn(),
                                tradePortfolioApiResult = tradePortfolioApiResult,
                                tableComposer = tableComposer,
                            )
                            // Clearing the summary here removes any summary row left by the
                            // watchlist tab, so it does not stay over the portfolio content after
                            // the user switches tabs.
                            onChangePortfolioSummaryData(null)
                        }
                    }

                }

                // The summary an IQ portfolio page reported stays at the bottom of the list area.
                portfolioSummary?.let { summary ->
                    HomeIQPortfolioSummaryRow(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        data = summary,
                        rowWidth = maxWidth,
                    )
                }
            }
        }
    }
}
