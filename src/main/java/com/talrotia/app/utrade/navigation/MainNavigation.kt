package com.talrotia.app.utrade.navigation

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrNull
import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.news.MarketNewsData
import com.talrotia.app.shared.quotese.model.EtfClickable
import com.talrotia.app.utrade.MainActivity
import com.talrotia.app.utrade.feature.dividend.MarketDividendTab
import com.talrotia.app.utrade.feature.eipo.subscription.EipoTab
import com.talrotia.app.utrade.feature.home.WatchlistTabs
import com.talrotia.app.utrade.feature.ipo.IpoTab
import com.talrotia.app.utrade.feature.market.MarketIndexConstituentHkTab
import com.talrotia.app.utrade.feature.market.MarketIndexTab
import com.talrotia.app.utrade.feature.market.MarketTab
import com.talrotia.app.utrade.feature.market.capital_flow.MarketTurnoverAnalysisTab
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDetailScreenSortingOrder
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryTab
import com.talrotia.app.utrade.feature.market.industry.MarketUsIndustryTab
import com.talrotia.app.utrade.feature.market.sector.MarketSectorTab
import com.talrotia.app.utrade.feature.market.top20.MarketATop20Tab
import com.talrotia.app.utrade.feature.market.top20.MarketTop20Tab
import com.talrotia.app.utrade.feature.market.top20.MarketUsTop20Tab
import com.talrotia.app.utrade.feature.market.warrant_cbbc.MarketWarrantCbbcTab
import com.talrotia.app.utrade.feature.news.SimpleNewsData
import com.talrotia.app.utrade.feature.research.ResearchTab
import com.talrotia.app.utrade.feature.search.SearchAutoCompleteTab
import com.talrotia.app.utrade.feature.search.SearchMode
import com.talrotia.app.utrade.feature.setting.internal_page.SettingPage
import com.talrotia.app.utrade.feature.trade.TradeTab
import com.talrotia.app.utrade.feature.trade.place_order.OrderModificationDto
import com.talrotia.app.utrade.feature.trade.place_order.PlaceOrderDto
import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.formatHkStockCodeOrNull
import com.talrotia.app.utrade.util.navOptionsLogged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

// Find the first available destination that is part of the menu
fun NavController.findFirstMainDestination(): TopFooterNavTarget? =
    currentBackStack.value
        .reversed()
        .firstNotNullOfOrNull {
            // Searching from the top of the stack returns the menu target nearest the current
            // screen, or null if none is on the stack.
            TopFooterNavTarget.fromRoute(it.destination.route)
        }

// Find the first available destination that is part of the menu
fun NavController.findFirstTopLevelDestination(): TopNavTarget? =
    currentBackStack.value
        .reversed()
        .firstNotNullOfOrNull {
            // Same top-down search, matched against top-level targets instead.
            TopNavTarget.fromRoute(it.destination.route)
        }

fun NavController.navigateToMainMenu() {
    // Single top keeps a second copy of the same page off the top of the stack when it is
    // triggered twice. The other navigate calls below use it for the same reason.
    navigate(UtradeNavTarget.Menu.route, navOptionsLogged {
        launchSingleTop = true
    })
}
fun NavController.navigateToMenuDeposit() {
    navigate(UtradeNavTarget.Menu.Fund.Deposit.route, navOptionsLogged {
        launchSingleTop = true
    })
}

fun NavController.navigateToMenuDepositOther() {
    navigate(UtradeNavTarget.Menu.Fund.Deposit.Other.route, navOptionsLogged {
        launchSingleTop = true
    })
}

fun NavController.navigateToMenuWithdrawal() {
    navigate(UtradeNavTarget.Menu.Fund.Withdrawal.route, navOptionsLogged {
        launchSingleTop = true
    })
}

fun NavController.navigateToMenuTransactionHistory() {
    navigate(UtradeNavTarget.Menu.Fund.TransactionHistory.route, navOptionsLogged {
        launchSingleTop = true
    })
}

fun NavController.navigateToMainDestination(mainDestination: TopFooterNavTarget) {
    // Pop all part of this Menu
    // We need to find the parent Menu, otherwise fall back to the parent graph of the current destination
    val parent = currentBackStack.value.firstNotNullOfOrNull {
        TopFooterNavTarget.fromRoute(it.destination.route)
    } ?: TopNavTarget.fromRoute(currentBackStackEntry?.destination?.parent?.route)
    parent?.let {
        // Inclusive pop removes the matched menu entry and everything above it before the new main
        // destination is pushed.
        popBackStack(it.route, true)
    }

    // Trade is not restored from saved state; it always goes through the clear-backstack path so
    // that it opens at its root.
    if (mainDestination == UtradeNavTarget.Trade) {
        navigateToTradeClearBackstack()
        return
    }

    navigate(mainDestination.route, navOptionsLogged {
        // Standard bottom-level switch: the stack above the start destination is saved, and
        // restoreState brings back the target's saved stack if one exists.
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true
        // Restore state when reselecting a previously selected item
        restoreState = true
    })
}

/** When login successfully, navigate to main destination and clear the login page */
fun NavController.navigateOnLoginSuccess() {
    // Remove it from backstack regardless as user is already login successfully
    navigate(UtradeNavTarget.Home.route, navOptionsLogged {
        // Not inclusive: everything above Trade, including the login page, is removed while Trade
        // itself stays. Home is then pushed on top of it.
        popUpTo(UtradeNavTarget.Trade.route) {
            inclusive = false
        }
    })
}

/** Navigate to Trade Page even with same top level go to root */
fun NavController.navigateToTradeClearBackstack() {
    navigate(UtradeNavTarget.Trade.route, navOptionsLogged {
        // Inclusive pop removes any existing Trade entry, so a fresh Trade lands at its root even
        // when Trade is already showing.
        popUpTo(UtradeNavTarget.Trade.route) {
            inclusive = true
        }
    })
}

/** Navigate to Edit Watchlist Page */
internal fun NavController.navigateToWatchlistEdit(tab: WatchlistTabs) {
    // Throws if the tab's destination has no "id" argument.
    val id = tab.destination.actualArguments["id"]!!
    navigate(UtradeNavTarget.Home.WatchlistEdit.getRoute(id), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Edit IQ Portfolio Page */
fun NavController.navigateToIqPortfolioEdit(id: String) {
    navigate(UtradeNavTarget.Home.IqPortfolioEdit.getRoute(id), navOptionsLogged {
        launchSingleTop = true
    })
}


/** Set the result for Order confirmation page, reply with Place order confirm screen */
private const val ORDER_CONFIRMATION_RESULT_SAVED_STATE_KEY = "order_confirmation_result"
/**
 * Written to the entry below this one, which is the page that observes it with
 * ObserveOrderConfirmationResult.
 */
fun NavController.setOrderConfirmationResult(isOrderSent: Boolean) {
    setPreviousBackStackSavedStateData(
        key = ORDER_CONFIRMATION_RESULT_SAVED_STATE_KEY,
        value = isOrderSent
    )
}

/** Observe the result of Order confirmation page set by [setOrderConfirmationResult] */
@Composable
fun ObserveOrderConfirmationResult(
    navController: NavController,
    onResult: suspend (Boolean) -> Unit
) {
    // defaultValue is null, so nothing fires until a result is written. false is still delivered
    // because only null is filtered.
    ObserveBackstackSavedStateDataEffect(
        navController = navController,
        key = ORDER_CONFIRMATION_RESULT_SAVED_STATE_KEY,
        defaultValue = null,
        onResult = onResult
    )
}

/** Navigate to Create Order Confirmation Dialog Page */
fun NavController.navigateToTradeOrderConfirmation(placeOrderDto: PlaceOrderDto) {
    // Each order field becomes a route argument, so the confirmation page rebuilds the order from
    // the route alone.
    navigate(
        UtradeNavTarget.Trade.OrderConfirmation.createRoute(
            account = placeOrderDto.account,
            exchange = placeOrderDto.exchange,
            currency = placeOrderDto.currency,
            orderType = placeOrderDto.orderType,
            buySell = placeOrderDto.buySell,
            stockCode = placeOrderDto.stockCode,
            stockName = placeOrderDto.stockName,
            orderPrice = placeOrderDto.orderPrice,
            orderQuantity = placeOrderDto.orderQuantity,
            validUntil = placeOrderDto.validUntil,
            condition = placeOrderDto.condition,
            triggerPrice = placeOrderDto.triggerPrice,
            stopPrice = placeOrderDto.stopPrice
        ),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

/** Navigate to Create Order Modification Dialog Page */
fun NavController.navigateToTradeOrderModification(orderModificationDto: OrderModificationDto) {
    // Besides the order fields, the modification route also carries refNumber, spreadType and
    // boardLot.
    navigate(
        UtradeNavTarget.Trade.OrderModification.createRoute(
            account = orderModificationDto.account,
            exchange = orderModificationDto.exchange,
            refNumber = orderModificationDto.refNumber,
            currency = orderModificationDto.currency,
            orderType = orderModificationDto.orderType,
            buySell = orderModificationDto.buySell,
            stockCode = orderModificationDto.stockCode,
            stockName = orderModificationDto.stockName,
            orderPrice = orderModificationDto.orderPrice,
            orderQuantity = orderModificationDto.orderQuantity,
            validUntil = orderModificationDto.validUntil,
            condition = orderModificationDto.condition,
            spreadType = orderModificationDto.spreadType,
            boardLot = orderModificationDto.boardLot
        ),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

/** Navigate to Market Tab */
fun NavController.navigateToMarketTab(marketTab: MarketTab) {
    navigate(marketTab.destination.route, navOptionsLogged {
        // The back stack is read while the options are built, that is before this navigation
        // applies, so the result reflects where the user is coming from.
        val isOnSameTopLevel = findFirstMainDestination() == UtradeNavTarget.Market
        // Need to maintain those with same top level, not just same page
        if (!isOnSameTopLevel) {
            // Coming from another top level, any saved Market stack is dropped first, so the state
            // saved by the pop below is the only one kept.
            clearBackStack(UtradeNavTarget.Market.route)
        }
        popUpTo(graph.findStartDestination().id) {
            // Within Market, the pop to start discards intermediate pages instead of saving them.
            saveState = !isOnSameTopLevel
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true
        // Restore state when coming from another top level
        restoreState = !isOnSameTopLevel
    })
}

/** Navigate to Market Index Page */
fun NavController.navigateToMarketIndexPage(tab: MarketIndexTab) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}



/**
 * @param indexCode index code, mapped to the tab:
 * - HSIS.HSI -> HSI
 * - HSIS.CEI -> CEI
 * - HSIS.CCI -> RED CHIP
 * - HSIS.TEH -> TEH
 */
fun NavController.navigateToMarketIndexConstituentHkPage(indexCode: String) {
    // Any unrecognised code, HSI included, opens BLUE_CHIPS.
    val tab = when (indexCode) {
        "HSIS.HSI" -> MarketIndexConstituentHkTab.BLUE_CHIPS
        "HSIS.CEI" -> MarketIndexConstituentHkTab.CEI
        "HSIS.CCI" -> MarketIndexConstituentHkTab.RED_CHIPS
        "HSIS.TEH" -> MarketIndexConstituentHkTab.TEH

        else -> MarketIndexConstituentHkTab.BLUE_CHIPS
    }

    navigateToMarketIndexConstituentHkPage(tab)
}


/** Navigate to Market Index Constituent HK Page */
fun NavController.navigateToMarketIndexConstituentHkPage(tab: MarketIndexConstituentHkTab) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Top 20 Page */
fun NavController.navigateToMarketTop20Page(tab: MarketTop20Tab = MarketTop20Tab.STOCK) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market US Top 20 Page */
fun NavController.navigateToMarketUsTop20Page(tab: MarketUsTop20Tab = MarketUsTop20Tab.ALL) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market A Top 20 Page */
internal fun NavController.navigateToMarketATop20Page(tab: MarketATop20Tab = MarketATop20Tab.SH) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Sector Page */
fun NavController.navigateToMarketSectorPage(tab: MarketSectorTab = MarketSectorTab.HOT_SECTOR) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Sector ETF Page */
fun NavController.navigateToMarketSectorETFPage(etf: EtfClickable? = null) {
    navigate(MarketSectorTab.ETF.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Sector LIP Page */
fun NavController.navigateToMarketSectorLIPPage(lip: EtfClickable? = null) {
    navigate(MarketSectorTab.LIP.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Industry Page */
fun NavController.navigateToMarketIndustryPage(tab: MarketIndustryTab = MarketIndustryTab.INDUSTRY_UP) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Industry Detail Page */
fun NavController.navigateToMarketIndustryDetailPage(industryCode: String, order: MarketIndustryDetailScreenSortingOrder? = null) {
    // A null order is passed through to getRoute unchanged.
    navigate(
        UtradeNavTarget.Market.Industry.Detail.getRoute(industryCode, order),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

/** Navigate to Market US Industry Page */
fun NavController.navigateToMarketUsIndustryPage(tab: MarketUsIndustryTab = MarketUsIndustryTab.INDUSTRY_UP) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market US Industry Detail Page */
fun NavController.navigateToMarketUsIndustryDetailPage(industryCode: String, order: MarketIndustryDetailScreenSortingOrder? = null) {
    navigate(
        UtradeNavTarget.Market.UsIndustry.Detail.getRoute(industryCode, order),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

/** Navigate to Market Turnover Analysis Page */
fun NavController.navigateToMarketTurnoverAnalysisPage(tab: MarketTurnoverAnalysisTab = MarketTurnoverAnalysisTab.CAPITAL_FLOW) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Warrant Cbbc Page */
fun NavController.navigateToMarketWarrantCbbcPage(tab: MarketWarrantCbbcTab = MarketWarrantCbbcTab.WARRANT_CBBC_LIST) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Market Dividend Page */
fun NavController.navigateToMarketDividendPage(tab: MarketDividendTab = MarketDividendTab.LATEST) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Trade Tab */
fun NavController.navigateToTradeTab(tradeTab: TradeTab) {

    // Pop all part of this Menu
    // We need to find the parent Menu
    val parent = currentBackStack.value.firstNotNullOfOrNull {
        TopFooterNavTarget.fromRoute(it.destination.route)
    }?.route
    // An empty route is skipped. Otherwise the bottom-most menu entry and everything above it are
    // popped.
    parent?.takeIf { it.isNotEmpty() }?.let {
        popBackStack(it, true)
    }

    navigate(tradeTab.destination.route, navOptionsLogged {
        val isOnSameTopLevel = findFirstMainDestination() == UtradeNavTarget.Trade
        if (!isOnSameTopLevel) {
            clearBackStack(UtradeNavTarget.Trade.route)
        }
        popUpTo(graph.findStartDestination().id) {
            // Unlike Market and Research, inclusive also pops the start destination itself.
            inclusive = true
            saveState = !isOnSameTopLevel
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true
        // Restore state when coming from another top level
        restoreState = !isOnSameTopLevel
    })
}


fun NavController.navigateToTradePlaceOrder(code: String?) {

    // Pop all part of this Menu
    // We need to find the parent Menu
    val parent = currentBackStack.value.firstNotNullOfOrNull {
        TopFooterNavTarget.fromRoute(it.destination.route)
    }?.route
    // Same pop as navigateToTradeTab. The code may be null, in which case PlaceOrder is built
    // without a code.
    parent?.takeIf { it.isNotEmpty() }?.let {
        popBackStack(it, true)
    }

    navigate(UtradeNavTarget.Trade.Main.PlaceOrder(code).route, navOptionsLogged {
        val isOnSameTopLevel = findFirstMainDestination() == UtradeNavTarget.Trade
        if (!isOnSameTopLevel) {
            clearBackStack(UtradeNavTarget.Trade.route)
        }
        popUpTo(graph.findStartDestination().id) {
            inclusive = true
            saveState = !isOnSameTopLevel
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true
        // Restore state when coming from another top level
        restoreState = !isOnSameTopLevel
    })
}
/** Navigate to Research Tab */
fun NavController.navigateToResearchTab(researchTab: ResearchTab) {
    navigate(researchTab.destination.route, navOptionsLogged {
        // Same rule as Market: the stack is saved and restored only when coming from another top
        // level.
        val isOnSameTopLevel = findFirstMainDestination() == UtradeNavTarget.Research
        if (!isOnSameTopLevel) {
            clearBackStack(UtradeNavTarget.Research.route)
        }
        popUpTo(graph.findStartDestination().id) {
            saveState = !isOnSameTopLevel
        }

        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true

        // Restore state when coming from another top level
        restoreState = !isOnSameTopLevel
    })
}

/** Navigate to Login Page */
fun NavController.navigateToLogin() {
    navigate(UtradeNavTarget.Login.route, navOptionsLogged {
        launchSingleTop = true
    })
}

fun NavController.navigateToLoginBeforeLogin() {
    navigate(UtradeNavTarget.Trade.route, navOptionsLogged {
        // Not inclusive: the start destination stays and everything above it is removed before
        // Trade is pushed. No single-top flag is set here.
        popUpTo(graph.startDestinationId)
    })
}

/** Navigate to Contact Us Screen */
fun NavController.navigateToContactUsScreen() {
    navigate(UtradeNavTarget.Menu.ContactUs.route, navOptionsLogged {
        launchSingleTop = true
    })
}

fun NavController.navigateToQuote(code: String) {
    navigate(UtradeNavTarget.Quote.getRoute(code), navOptionsLogged {
        launchSingleTop = true
    })
}

/**
 * Delegates using the full-format string of the code.
 */
fun NavController.navigateToQuote(stockCode: StockCode) {
    navigateToQuote(stockCode.stringInFullFormat)
}

fun NavController.formatCodeAndNavigateToQuote(code: String) {
    val formattedCode = code.let {
        // isDigitsOnly is also true for an empty string, so an empty code takes this branch. A
        // code that cannot be formatted becomes "", and the quote route is then built with an
        // empty code. Codes containing any non-digit pass through unchanged.
        if (TextUtils.isDigitsOnly(it)) {
            it.formatHkStockCodeOrNull() ?: ""
        } else {
            // A non-numeric code is used exactly as given.
            it
        }
    }
    navigateToQuote(formattedCode)
}

/** Navigate to Eipo Page */
fun NavController.navigateToEipoPage(tab: EipoTab) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Ipo Page */
fun NavController.navigateToIpoPage(tab: IpoTab) {
    navigate(tab.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Ipo Listing Details Page */
fun NavController.navigateToIpoListingDetails(code: String, name: String?) {
    navigate(UtradeNavTarget.Market.IpoListingDetails.createRoute(code, name), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Eipo Subscription Disclaimer Page */
fun NavController.navigateToEipoSubscriptionDisclaimer(code: String?) {
    navigate(UtradeNavTarget.Eipo.SubscriptionDetail.Main.getRoute(code), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Eipo Subscription Input Page */
fun NavController.navigateToEipoSubscriptionInput(code: String?) {
    navigate(UtradeNavTarget.Eipo.SubscriptionDetail.Input.getRoute(code), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Eipo Details Page */
fun NavController.navigateToEipoDetails() {
    navigate(UtradeNavTarget.Eipo.EipoDetails.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to News Detail Page. All the news with past current selected news for swipable.*/
fun NavController.navigateToNewsDetail(newsId: String, newsList: List<MarketNewsData>) {
    // Only the minimal fields are passed along in the route
    val newsListInJson: String? = runCatching {
        // Any failure while mapping, serializing or encoding yields null, which becomes "" in the
        // route, so the detail page opens without a list. The JSON is URL-encoded so that
        // characters such as '/', '?' or '&' do not split the route.
        newsList
            .map { SimpleNewsData(it.id, it.headline, it.timestamp, it.language) }
            .let { Json.encodeToString(it) }
            .let { it.urlEncode() }
    }.getOrNull()

    return navigateToNewsDetail(
        newsId = newsId,
        newsListInJson = newsListInJson
    )
}

/** Navigate to News Detail Page. All the news with past current selected news for swipable.*/
private fun NavController.navigateToNewsDetail(newsId: String, newsListInJson: String?) {
    // A null list is sent as "", with fromPush = false so that swiping stays enabled.
    navigate(UtradeNavTarget.News.getRoute(newsId, newsList = newsListInJson ?: "", fromPush = false), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to News Detail Page with Single Data. No loading, retrieval, swipe for more data*/
fun NavController.navigateToNewsDetailSingleData(newsId: String, news: MarketNewsData) {
    // Only the minimal fields are passed along in the route
    val newsListInJson: String? = runCatching {
        listOf(news)
            .map { SimpleNewsData(it.id, it.headline, it.timestamp, it.language) }
            .let { Json.encodeToString(it) }
            .let { it.urlEncode() }
    }.getOrNull()
    // fromPush = true opens it as a single article, as a push does. A failed encode still yields "".
    navigate(UtradeNavTarget.News.getRoute(newsId, newsList = newsListInJson ?: "", fromPush = true), navOptionsLogged {
        launchSingleTop = true
    })
}

/**
 * Call this to navigate to stock search page. This page will send back value via backstack saved state.
 */
fun NavController.navigateToStockSearch(
    isLandToQuote: Boolean = true,
    specificTab: SearchAutoCompleteTab? = null,
    searchMode: SearchMode = SearchMode.DEFAULT
) {
    navigate(
        UtradeNavTarget.Search.getRoute(
            isLandToQuote = isLandToQuote,
            market = specificTab?.destination?.actualArguments?.get("market") ?: "",
            searchMode = searchMode.key
        ),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

private const val STOCK_SEARCH_RESULT_CODE_SAVED_STATE_KEY = "stock_search_result_code"

/** Set the stock search result to the previous backstack, observed by [ObserveStockSearchResult] */
fun NavController.setStockSearchResult(stockCode: String?) {
    // A null code is stored, but the observer filters nulls, so it never reaches onResult.
    setPreviousBackStackSavedStateData(
        key = STOCK_SEARCH_RESULT_CODE_SAVED_STATE_KEY,
        value = stockCode
    )
}

/** Listen to the stock search result from a previous backstack that called [setStockSearchResult] */
@Composable
fun ObserveStockSearchResult(
    navController: NavController,
    onResult: suspend (String) -> Unit
) {
    // Observed on the caller's own entry, which the search page reaches as its previous entry.
    ObserveBackstackSavedStateDataEffect(
        navController = navController,
        key = STOCK_SEARCH_RESULT_CODE_SAVED_STATE_KEY,
        defaultValue = null,
        onResult = onResult
    )
}

/** Navigate to Important Notice Page */
fun NavController.navigateToImportantNotice() {
    navigate(UtradeNavTarget.ImportantNotice.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Notification Centre Page */
fun NavController.navigateToNotificationCentre() {
    navigate(UtradeNavTarget.NotificationCentre.Main.ImportantNotice.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Web View Page */
fun NavController.navigateToWebView(webAPILanding: WebAPILanding) {
    navigate(UtradeNavTarget.WebView.getRoute(page = webAPILanding.page), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to StockScreener Page */
fun NavController.navigateToStockScreener() {
    navigate(UtradeNavTarget.StockScreener.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to ExternalWebViewScreen Page */
fun NavController.navigateToExternalWebView(url: String) {
    navigate(
        UtradeNavTarget.ExternalWebView.getRoute(url = runCatching { url.urlEncode() }.getOrNull() ?: ""),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

/** Navigate to PDF Viewer */
fun NavController.navigateToPdfViewer(url: String) {
    navigate(
        UtradeNavTarget.PdfViewer.getRoute(url.urlDecodeOrNull() ?: ""),
        navOptionsLogged {
            launchSingleTop = true
        }
    )
}

/** Navigate to Disclaimer Page */
fun NavController.navigateToDisclaimer() {
    navigate(UtradeNavTarget.Disclaimer.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Setting Main Page */
fun NavController.navigateToSetting() {
    navigate(UtradeNavTarget.Menu.Setting.Main.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to respective Setting Pages */
fun NavController.navigateToSettingPage(page: SettingPage) {
    navigate(page.destination.route, navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Chart Page */
fun NavController.navigateToChart(code: String?) {
    navigate(UtradeNavTarget.FullScreenChart.getRoute(code), navOptionsLogged {
        launchSingleTop = true
    })
}

/** Navigate to Chart Setting Page */
fun NavController.navigateToChartSetting() {
    navigate(UtradeNavTarget.ChartSetting.route, navOptionsLogged {
        launchSingleTop = true
    })
}

// -----------------------------------------------------------------------
// --------- Navigate back with result pattern without ViewModel ---------
// -----------------------------------------------------------------------

private const val NavResultCallbackKey = "NavResultCallbackKey"

/** Sets result callback. The callback will then trigger when [popBackStackWithResult] from next Backstack is called. */
internal fun <T> NavController.setNavResultCallback(callback: (T) -> Unit) {
    // Stored on the current entry so that the screen pushed next sees it as its
    // previousBackStackEntry. It is a no-op when there is no current entry.
    currentBackStackEntry?.savedStateHandle?.set(NavResultCallbackKey, callback)
}

/** Gets result callback from previous backstack that is set by [setNavResultCallback]. This won't allow for extra calls. */
internal fun <T> NavController.getNavResultCallback(): ((T) -> Unit)? =
    previousBackStackEntry?.savedStateHandle?.remove(NavResultCallbackKey)

/** Pop current back stack and call the callback previously set by [setNavResultCallback] */
internal fun <T> NavController.popBackStackWithResult(result: T) {
    // The callback is read before popping because it is looked up on previousBackStackEntry, which
    // points elsewhere once the current entry is gone. remove() takes it out of the handle, so a
    // second call finds nothing and the result is delivered at most once.
    getNavResultCallback<T>()?.invoke(result)
    popBackStack()
}

/** Sets data saved state data. */
fun <T> NavController.setPreviousBackStackSavedStateData(key: String, value: T) {
    // With no previous entry (current screen is the root) the value is dropped silently.
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Persist/Collect the value from [NavController.setPreviousBackStackSavedStateData].
 *
 * Value must be changed before it can be collected.
 */
@Composable
fun <T> ObserveBackstackSavedStateDataEffect(
    navController: NavController,
    key: String,
    defaultValue: T?,
    onResult: suspend (T) -> Unit
) {
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // With no current entry there is no handle to watch, so the effect returns without observing
    // anything. The flow is read from the current entry, so results must be written onto this
    // entry by the next screen through setPreviousBackStackSavedStateData.
    val savedValue = savedStateHandle?.getStateFlow(key, defaultValue)?.collectAsStateWithLifecycle() ?: return
    // Keyed on the handle and the collected state, so a different current entry restarts
    // collection against its own handle.
    LaunchedEffect(savedStateHandle, savedValue) {
        // Null is filtered out, so the default never reaches onResult; a delivered value is then
        // set back to null. That reset lets an equal value written later arrive as a new change
        // instead of being swallowed by the flow.
        snapshotFlow { savedValue.value }.filterNotNull().collect { value ->
            onResult(value)
            // Clear the consumed value so that the same value can be delivered again
            savedStateHandle?.set<T>(key, null)
        }
    }
}

// -----------------------------------------------------------------------
// --------------------------- DEEP LINKING TEST -------------------------
// -----------------------------------------------------------------------

fun _test_createDeepLinkIntent(context: Context): PendingIntent {
    // PlaceOrder() is built with its default arguments, so the link carries no stock code.
    val deepLinkPageUrl = UtradeNavTarget.Trade.Main.PlaceOrder().deepLinkUri
    AndroidLogger.log("Firing deep link intent toward: $deepLinkPageUrl", "DeepLink")
    val deepLinkIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(deepLinkPageUrl),
        context,
        MainActivity::class.java
    )
    return TaskStackBuilder.create(context).run {
        // Adds the parent activities declared for MainActivity beneath it, so Back from the deep
        // link walks up that synthetic stack.
        addNextIntentWithParentStack(deepLinkIntent)
        // Request code 0 with FLAG_UPDATE_CURRENT: repeated calls return the same PendingIntent
        // with its extras replaced, not a new one.
        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
