/*
 * Registers the market section's destinations in a Jetpack Compose navigation graph. marketGraph
 * opens a nested graph that starts on the market main page, then calls one builder per sub-area;
 * each builder adds either a single composable destination or its own nested graph. When composed,
 * each destination follows the same order: it sets app bar visibility on AppState, writes a header
 * into appState.headerState, sometimes installs an AppBackHandler, reads its arguments from the
 * back stack entry, and renders its screen. Tabbed screens turn an optional "tab" argument into a
 * pager start page, and item clicks use AppState's NavController to open detail or quote pages.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrElse
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.component.AppBackHandler
import com.talrotia.app.utrade.feature.dividend.MarketDividendScreen
import com.talrotia.app.utrade.feature.dividend.MarketDividendTab
import com.talrotia.app.utrade.feature.ipo.IpoListingDetailsScreen
import com.talrotia.app.utrade.feature.ipo.IpoScreen
import com.talrotia.app.utrade.feature.ipo.IpoTab
import com.talrotia.app.utrade.feature.market.capital_flow.MarketTurnoverAnalysisScreen
import com.talrotia.app.utrade.feature.market.capital_flow.MarketTurnoverAnalysisTab
import com.talrotia.app.utrade.feature.market.common.compose.index.MarketIndexConstituentHkScreen
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDetailScreen
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDetailScreenSortingOrder
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryScreen
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryTab
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryDetailScreen
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryTab
import com.talrotia.app.utrade.feature.market.industry.toQuoteseDataSorting
import com.talrotia.app.utrade.feature.market.sector.MarketSectorScreen
import com.talrotia.app.utrade.feature.market.sector.MarketSectorTab
import com.talrotia.app.utrade.feature.market.top20.MarketATop20Screen
import com.talrotia.app.utrade.feature.market.top20.MarketATop20Tab
import com.talrotia.app.utrade.feature.market.top20.MarketTop20Screen
import com.talrotia.app.utrade.feature.market.top20.MarketTop20Tab
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20Screen
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20Tab
import com.talrotia.app.utrade.feature.market.warrant_cbbc.MarketWarrantCbbcScreen
import com.talrotia.app.utrade.feature.market.warrant_cbbc.MarketWarrantCbbcTab
import com.talrotia.app.utrade.navigation.navigateToMarketIndexConstituentHkPage
import com.talrotia.app.utrade.navigation.navigateToMarketIndustryDetailPage
import com.talrotia.app.utrade.navigation.navigateToMarketUsIndustryDetailPage
import com.talrotia.app.utrade.navigation.navigateToQuote
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.top.ListingIpoHeaderState
import com.talrotia.app.utrade.top.PrimaryHeaderState
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler

/**
 * Entry point for the whole market section; appState and the handlers are passed on to the
 * sub-builders below, and onSessionExpired goes only to marketIpoGraph.
 */
internal fun NavGraphBuilder.marketGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler,
) {
    // Nested graph: navigating to Market.route lands on Market.Main.route, and every sub-graph
    // added below gets registered inside this group.
    navigation(
        route = UtradeNavTarget.Market.route,
        startDestination = UtradeNavTarget.Market.Main.route,
    ) {
        // Market main page, shown with both the top and bottom bars.
        composable(
            route = UtradeNavTarget.Market.Main.route,
            arguments = UtradeNavTarget.Market.Main.arguments,
            deepLinks = UtradeNavTarget.Market.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            // The header is written during composition, so it is set again on each recomposition
            // of this entry, and the title text is chosen from the login state at that moment.
            appState.headerState.value = PrimaryHeaderState.createDefault(
                title = UtradeNavTarget.Market.getTitleText(
                    isAfterLogin = loginSessionHandler.isLoggedIn()
                ),
                appState = appState
            )

            // A back handler is composed only when the caller supplies a callback; with the
            // default null, this destination composes no AppBackHandler.
            if (onSystemBackButtonClick != null) {
                AppBackHandler(
                    appState = appState,
                    loginSessionHandler = loginSessionHandler,
                    onBack = onSystemBackButtonClick,
                )
            }

            // The arguments Bundle may be null, so every read below goes through safe calls.
            val args = backStackEntry.arguments
            val tabs = MarketTab.entries
            // Tab resolution: with no "tab" argument, getString returns null and the elvis picks
            // MarketTab.DEFAULT; a key for which fromKey returns null also ends at DEFAULT.
            // Because tabs is MarketTab.entries, the ordinal is always a valid page index, in 0
            // until tabs.size.
            val initialTabIndex = (args?.getString("tab")?.let { MarketTab.fromKey(it) } ?: MarketTab.DEFAULT).ordinal
            // The pager state is remembered, so initialPage is only used when the state is first
            // created, not on later recompositions; pageCount is read from the same entries list
            // that the tab index came from.
            MarketScreen(
                flag = loginSessionHandler.isLoggedIn(),
                navController = appState.navController,
                list = tabs,
                state = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }

        // Each sub-builder adds its routes as siblings of Market.Main inside the Market nested
        // graph.
        marketIndexGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketIndexConstituentGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketTop20Graph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketUsTop20Graph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketATop20Graph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketSectorGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketIndustryGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketUsIndustryGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketTurnoverAnalysisGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketWarrantCbbcGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        marketDividendGraph(
            appState = appState,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )

        // The IPO builder is the only one that also receives onSessionExpired.
        marketIpoGraph(
            appState = appState,
            onSessionExpired = onSessionExpired,
            onSystemBackButtonClick = onSystemBackButtonClick,
            loginSessionHandler = loginSessionHandler,
        )
    }
}

/**
 * Registers the index page as a single destination, not a nested graph, with both bars visible.
 */
internal fun NavGraphBuilder.marketIndexGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    composable(
        route = UtradeNavTarget.Market.Index.route,
        arguments = UtradeNavTarget.Market.Index.arguments,
        deepLinks = UtradeNavTarget.Market.Index.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
        // The header's onRefresh callback pops the back stack; the other Level2Header builders
        // below are wired the same way.
        appState.headerState.value = MarketIndexGraphLevel2Header(
            title = SR.strings.market_index_page_title(),
            state = appState,
            onRefresh = { appState.navController.popBackStack() },
        )
        if (onSystemBackButtonClick != null) {
            AppBackHandler(
                appState = appState,
                loginSessionHandler = loginSessionHandler,
                onBack = onSystemBackButtonClick,
            )
        }

        val args = backStackEntry.arguments
        val tabs = MarketIndexTab.entries
        val initialTabIndex = (args?.getString("tab")?.let { MarketIndexTab.fromKey(it) }
            ?: MarketIndexTab.DEFAULT).ordinal
        // Tapping an index opens the HK constituent page for the tapped item's code.
        MarketIndicesScreen(
            onItemClick = {
                appState.navController.navigateToMarketIndexConstituentHkPage(it.code,
                )
            },
            tabs = tabs,
            pagerState = rememberPagerState(
                initialPage = initialTabIndex,
                pageCount = { tabs.size },
            ),
        )
    }
}

/**
 * Constituent list for one index. Its "tab" argument picks the start page in the same way as the
 * main page.
 */
internal fun NavGraphBuilder.marketIndexConstituentGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    composable(
        route = UtradeNavTarget.Market.IndexConstituentHk.route,
        arguments = UtradeNavTarget.Market.IndexConstituentHk.arguments,
        deepLinks = UtradeNavTarget.Market.IndexConstituentHk.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
        appState.headerState.value = MarketIndexConstituentGraphLevel2Header(
            title = SR.strings.market_index_constituent(),
            state = appState,
            onRefresh = { appState.navController.popBackStack() },
        )
        if (onSystemBackButtonClick != null) {
            AppBackHandler(
                appState = appState,
                loginSessionHandler = loginSessionHandler,
                onBack = onSystemBackButtonClick,
            )
        }

        val args = backStackEntry.arguments
        val tabs = MarketIndexConstituentHkTab.entries
        val initialTabIndex = (args?.getString("tab")?.let { MarketIndexConstituentHkTab.fromKey(it) }
            ?: MarketIndexConstituentHkTab.DEFAULT).ordinal
        // Tapping a constituent opens the quote page for the code that the screen passes back.
        MarketIndexConstituentHkScreen(
            onItemClick = { code ->
                appState.navController.navigateToQuote(code)
            },
            tabs = tabs,
            pagerState = rememberPagerState(
                initialPage = initialTabIndex,
                pageCount = { tabs.size },
            ),
        )
    }
}

/**
 * Top 20 area as a nested graph whose only destination is Top20.Main, so navigating to Top20.route
 * opens that page.
 */
internal fun NavGraphBuilder.marketTop20Graph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.Top20.route,
        startDestination = UtradeNavTarget.Market.Top20.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.Top20.Main.route,
            arguments = UtradeNavTarget.Market.Top20.Main.arguments,
            deepLinks = UtradeNavTarget.Market.Top20.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            // This header type takes an onBack callback, which pops the back stack.
            appState.headerState.value = MarketTop20HeaderState(
                title = SR.strings.market_top_20_title(),
                state = appState,
                onBack = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketTop20Tab.entries
            // Same fallback as the main page: a missing or unmatched "tab" gives
            // MarketTop20Tab.DEFAULT, whose ordinal becomes the start page.
            val initialTabIndex =
                (args?.getString("tab")?.let { MarketTop20Tab.fromKey(it) } ?: MarketTop20Tab.DEFAULT).ordinal
            // The screen receives the NavController itself and handles its own onward navigation.
            MarketTop20Screen(
                navController = appState.navController,
                tabs = tabs,
                state = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
    }
}

/**
 * US top 20 area; same structure as marketTop20Graph, with its own tab enum and header type, and
 * the pager passed as pagerState.
 */
internal fun NavGraphBuilder.marketUsTop20Graph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.UsTop20.route,
        startDestination = UtradeNavTarget.Market.UsTop20.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.UsTop20.Main.route,
            arguments = UtradeNavTarget.Market.UsTop20.Main.arguments,
            deepLinks = UtradeNavTarget.Market.UsTop20.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = MarketUsTop20HeaderState(
                title = SR.strings.market_top_20_title(),
                state = appState,
                onBack = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketUsTop20Tab.entries
            val initialTabIndex =
                (args?.getString("tab")?.let { MarketUsTop20Tab.fromKey(it) } ?: MarketUsTop20Tab.DEFAULT).ordinal
            MarketUsTop20Screen(
                navController = appState.navController,
                tabs = tabs,
                pagerState = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
    }
}

/**
 * ATop20 area, built like the other top 20 graphs; its header is a Level2Header variant whose
 * onRefresh pops the back stack.
 */
internal fun NavGraphBuilder.marketATop20Graph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.ATop20.route,
        startDestination = UtradeNavTarget.Market.ATop20.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.ATop20.Main.route,
            arguments = UtradeNavTarget.Market.ATop20.Main.arguments,
            deepLinks = UtradeNavTarget.Market.ATop20.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = MarketATop20GraphLevel2Header(
                title = SR.strings.market_top_20_title(),
                state = appState,
                onRefresh = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketATop20Tab.entries
            val initialTabIndex =
                (args?.getString("tab")?.let { MarketATop20Tab.fromKey(it) } ?: MarketATop20Tab.DEFAULT).ordinal
            MarketATop20Screen(
                navController = appState.navController,
                tabs = tabs,
                pagerState = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
    }
}

/**
 * Sector area as a nested graph with one destination; the screen receives the NavController.
 */
internal fun NavGraphBuilder.marketSectorGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.Sector.route,
        startDestination = UtradeNavTarget.Market.Sector.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.Sector.Main.route,
            arguments = UtradeNavTarget.Market.Sector.Main.arguments,
            deepLinks = UtradeNavTarget.Market.Sector.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = MarketSectorHeaderState(
                title = SR.strings.market_sector_title(),
                state = appState,
                onBack = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketSectorTab.entries
            val initialTabIndex = (args?.getString("tab")?.let { MarketSectorTab.fromKey(it) }
                ?: MarketSectorTab.DEFAULT).ordinal
            MarketSectorScreen(
                navController = appState.navController,
                tabs = tabs,
                state = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
    }
}

/**
 * Industry area with two destinations: an overview list and a detail page. The list sends code and
 * sorting through navigateToMarketIndustryDetailPage, and the detail destination reads them back
 * as the "code" and "order" arguments.
 */
internal fun NavGraphBuilder.marketIndustryGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.Industry.route,
        startDestination = UtradeNavTarget.Market.Industry.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.Industry.Main.route,
            arguments = UtradeNavTarget.Market.Industry.Main.arguments,
            deepLinks = UtradeNavTarget.Market.Industry.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = MarketIndustryGraphLevel2Header(
                title = SR.strings.market_industry_industry_overview(),
                state = appState,
                onRefresh = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketIndustryTab.entries
            val initialTabIndex = (args?.getString("tab")?.let { MarketIndustryTab.fromKey(it) }
                ?: MarketIndustryTab.DEFAULT).ordinal
            // The click callback passes both the industry code and the current sorting, so the
            // detail page can open with the same sort order.
            MarketIndustryScreen(
                onItemClick = { code, sorting ->
                    appState.navController.navigateToMarketIndustryDetailPage(code,
                        sorting,
                    )
                },
                tabs = tabs,
                state = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
        // Industry detail destination; unlike the list page, it has no "tab" argument and no
        // pager.
        composable(
            route = UtradeNavTarget.Market.Industry.Detail.route,
            arguments = UtradeNavTarget.Market.Industry.Detail.arguments,
            deepLinks = UtradeNavTarget.Market.Industry.Detail.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            // The title starts empty and is filled once the screen reports the industry name.
            // Because title.value is read during composition below, a change recomposes this block
            // and rebuilds the header with the new title.
            val title = remember { mutableStateOf("") }
            val args = backStackEntry.arguments
            // A missing "code" argument becomes an empty string, which is still passed to the
            // screen.
            val code = args?.getString("code") ?: ""
            // "order" is optional: when it is absent, or when fromKey returns null, sortingOrder
            // is null and initialSorting below is null too.
            val sortingOrder =
                args?.getString("order")?.let { MarketIndustryDetailScreenSortingOrder.fromKey(it) }

            // The header is rebuilt from title.value on each recomposition, so it shows an empty
            // title until the name arrives.
            appState.headerState.value = MarketIndustryGraphAltLevel2Header(
                title = title.value,
                state = appState,
                onRefresh = { appState.navController.popBackStack() },
            )

            // A null industry name from the screen is stored as an empty string, so the header
            // title is never null.
            MarketIndustryDetailScreen(
                onIndustryNameRequested = { title.value = it ?: "" },
                onItemClick = { rowData ->
                    appState.navController.navigateToQuote(rowData.stockCode)
                },
                industryCode = code,
                initialSorting = sortingOrder?.toQuoteseDataSorting(),
            )
        }
    }
}

/**
 * US industry area. Its list page reuses MarketIndustryScreen with the US tab enum, and its clicks
 * route to the US detail page instead.
 */
internal fun NavGraphBuilder.marketUsIndustryGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.UsIndustry.route,
        startDestination = UtradeNavTarget.Market.UsIndustry.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.UsIndustry.Main.route,
            arguments = UtradeNavTarget.Market.UsIndustry.Main.arguments,
            deepLinks = UtradeNavTarget.Market.UsIndustry.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = MarketUsIndustryHeaderState(
                title = SR.strings.market_industry_industry_overview(),
                state = appState,
                onBack = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketUsIndustryTab.entries
            val initialTabIndex = (args?.getString("tab")?.let { MarketUsIndustryTab.fromKey(it) }
                ?: MarketUsIndustryTab.DEFAULT).ordinal
            // The same list composable as the domestic industry page; only the tab list and the
            // click target differ.
            MarketIndustryScreen(
                onItemClick = { code, sorting ->
                    appState.navController.navigateToMarketUsIndustryDetailPage(code,
                        sorting,
                    )
                },
                tabs = tabs,
                state = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
        // US industry detail, built like the domestic detail destination with its own header type
        // and screen. It reads the same "code" and "order" arguments.
        composable(
            route = UtradeNavTarget.Market.UsIndustry.Detail.route,
            arguments = UtradeNavTarget.Market.UsIndustry.Detail.arguments,
            deepLinks = UtradeNavTarget.Market.UsIndustry.Detail.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            val title = remember { mutableStateOf("") }
            val args = backStackEntry.arguments
            val code = args?.getString("code") ?: ""
            val sortingOrder =
                args?.getString("order")?.let { MarketIndustryDetailScreenSortingOrder.fromKey(it) }

            // This header takes onBack rather than onRefresh; it is still rebuilt from
            // title.value, so it updates once the screen reports the name.
            appState.headerState.value = MarketUsIndustryDetailHeaderState(
                title = title.value,
                state = appState,
                onBack = { appState.navController.popBackStack() },
            )

            MarketUsIndustryDetailScreen(
                onIndustryNameRequested = { title.value = it ?: "" },
                onItemClick = { rowData ->
                    appState.navController.navigateToQuote(rowData.stockCode)
                },
                industryCode = code,
                initialSorting = sortingOrder?.toQuoteseDataSorting(),
            )
        }
    }
}

/**
 * Turnover analysis area as a nested graph with one tabbed page; its header is built without
 * AppState.
 */
internal fun NavGraphBuilder.marketTurnoverAnalysisGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.TurnoverAnalysis.route,
        startDestination = UtradeNavTarget.Market.TurnoverAnalysis.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.TurnoverAnalysis.Main.route,
            arguments = UtradeNavTarget.Market.TurnoverAnalysis.Main.arguments,
            deepLinks = UtradeNavTarget.Market.TurnoverAnalysis.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            // Only a title and a back callback that pops the back stack are given to this header.
            appState.headerState.value = MarketTurnoverAnalysisHeaderState(
                title = SR.strings.market_turnover_analysis_title(),
                onBack = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketTurnoverAnalysisTab.entries
            val initialTabIndex = (args?.getString("tab")?.let { MarketTurnoverAnalysisTab.fromKey(it) }
                ?: MarketTurnoverAnalysisTab.DEFAULT).ordinal
            // The screen gets only the tabs and the pager, not the NavController.
            MarketTurnoverAnalysisScreen(
                tabs = tabs,
                state = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
    }
}

/**
 * Warrant/CBBC area as a nested graph with one tabbed page.
 */
internal fun NavGraphBuilder.marketWarrantCbbcGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    navigation(
        route = UtradeNavTarget.Market.WarrantCbbc.route,
        startDestination = UtradeNavTarget.Market.WarrantCbbc.Main.route,
    ) {
        composable(
            route = UtradeNavTarget.Market.WarrantCbbc.Main.route,
            arguments = UtradeNavTarget.Market.WarrantCbbc.Main.arguments,
            deepLinks = UtradeNavTarget.Market.WarrantCbbc.Main.deepLinks,
        ) { backStackEntry ->
            appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
            appState.headerState.value = MarketWarrantCbbcHeaderState(
                title = SR.strings.market_warrant_cbbc_title(),
                onBack = { appState.navController.popBackStack() },
            )

            val args = backStackEntry.arguments
            val tabs = MarketWarrantCbbcTab.entries
            val initialTabIndex = (args?.getString("tab")?.let { MarketWarrantCbbcTab.fromKey(it) }
                ?: MarketWarrantCbbcTab.DEFAULT).ordinal
            // This screen receives the whole AppState rather than just the NavController.
            MarketWarrantCbbcScreen(
                appState = appState,
                tabs = tabs,
                pagerState = rememberPagerState(
                    initialPage = initialTabIndex,
                    pageCount = { tabs.size },
                ),
            )
        }
    }
}

/**
 * Dividend page registered as a single destination with both bars shown and an optional back
 * handler.
 */
internal fun NavGraphBuilder.marketDividendGraph(
    appState: AppState,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    composable(
        route = UtradeNavTarget.Market.Dividend.route,
        arguments = UtradeNavTarget.Market.Dividend.arguments,
        deepLinks = UtradeNavTarget.Market.Dividend.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = true)
        appState.headerState.value = MarketDividendGraphLevel2Header(
            title = SR.strings.market_dividend_title(),
            state = appState,
            onRefresh = { appState.navController.popBackStack() },
        )

        if (onSystemBackButtonClick != null) {
            AppBackHandler(
                appState = appState,
                loginSessionHandler = loginSessionHandler,
                onBack = onSystemBackButtonClick,
            )
        }

        val args = backStackEntry.arguments
        val tabs = MarketDividendTab.entries
        // The resolved enum is kept, not just its index; its ordinal is taken where the pager
        // state is created.
        val initialTab =
            args?.getString("tab")?.let { MarketDividendTab.fromKey(it) } ?: MarketDividendTab.DEFAULT
        MarketDividendScreen(
            navController = appState.navController,
            tabs = tabs,
            pagerState = rememberPagerState(
                initialPage = initialTab.ordinal,
                pageCount = { tabs.size },
            ),
        )
    }
}

/**
 * IPO area: a tabbed list and a listing detail page, both registered directly in the parent graph.
 * Both hide the bottom bar.
 */
internal fun NavGraphBuilder.marketIpoGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    loginSessionHandler: LoginSessionHandler,
) {
    composable(
        route = UtradeNavTarget.Market.Ipo.route,
        arguments = UtradeNavTarget.Market.Ipo.arguments,
        deepLinks = UtradeNavTarget.Market.Ipo.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)
        appState.headerState.value = Level2HeaderState(
            title = SR.strings.market_hk_ipo(),
            onBack = { appState.navController.popBackStack() },
        )

        val args = backStackEntry.arguments
        val tabs = IpoTab.entries
        // Unlike the other tab lookups, fromCode takes the possibly null argument directly; a null
        // result from it falls back to IpoTab.DEFAULT.
        val initialTabIndex = (IpoTab.fromCode(args?.getString("tab"))
            ?: IpoTab.DEFAULT).ordinal
        IpoScreen(
            navController = appState.navController,
            tabs = tabs,
            state = rememberPagerState(
                initialPage = initialTabIndex,
                pageCount = { tabs.size },
            ),
        )
    }

    // Listing detail page, keyed by the "code" and "name" route arguments.
    composable(
        route = UtradeNavTarget.Market.IpoListingDetails.route,
        arguments = UtradeNavTarget.Market.IpoListingDetails.arguments,
        deepLinks = UtradeNavTarget.Market.IpoListingDetails.deepLinks,
    ) { backStackEntry ->
        appState.setAppBars(isShowingTopBar = true, isShowingBottomBar = false)
        // "code" is required: if it is missing, return@composable leaves the block after the app
        // bars are set, so neither the header nor the screen is composed and headerState keeps
        // whatever value it held before.
        val code = backStackEntry.arguments?.getString("code")?.urlDecodeOrElse { it } ?: return@composable
        // "name" is optional and defaults to an empty string; both arguments go through
        // urlDecodeOrElse before use.
        val name = backStackEntry.arguments?.getString("name")?.urlDecodeOrElse { it } ?: ""

        // The header shows both the decoded name and code, and its back click pops the back stack.
        appState.headerState.value = ListingIpoHeaderState(
            ipoName = name,
            ipoCode = code,
            onBackClick = { appState.navController.popBackStack() },
        )
        // Only the code reaches the details screen; the name is used by the header alone.
        IpoListingDetailsScreen(
            code = code,
        )
    }
}
