/*
 * Registers the stock screener destination and shows it as a web page. The page composable builds
 * request parameters from the session's chart token, the app locale, the HK quotation right and
 * the price-colour setting, and combines them with the screener URL to create the web view state.
 * That state and a web view navigator go to StockScreenerScreen. The system back button and the
 * header's back action share one onBack, and the header's action button asks the page to refresh
 * through JavaScript.
 */
package com.talrotia.app.utrade.feature.screener

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.AppState
import com.talrotia.app.utrade.feature.web.WebAPILanding
import com.talrotia.app.utrade.navigation.UtradeNavTarget
import com.talrotia.app.utrade.navigation.formatCodeAndNavigateToQuote
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.settings.AppSettingsHandler
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every dependency is passed straight through to StockScreenerPage for the screener route,
 * arguments and deep links.
 */
internal fun NavGraphBuilder.stockScreenerGraph(
    appState: AppState,
    onSessionExpired: () -> Unit,
    onSystemBackButtonClick: (() -> Unit)? = null,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    composable(
        route = UtradeNavTarget.StockScreener.route,
        arguments = UtradeNavTarget.StockScreener.arguments,
        deepLinks = UtradeNavTarget.StockScreener.deepLinks
    ) { backstackEntry ->
        StockScreenerPage(
            onSessionExpired = onSessionExpired,
            appState = appState,
            appSettingsHandler = appSettingsHandler,
            loginSessionHandler = loginSessionHandler
        )
    }
}

@Composable
private fun StockScreenerPage(
    onSessionExpired: () -> Unit,
    appState: AppState,
    appSettingsHandler: AppSettingsHandler,
    loginSessionHandler: LoginSessionHandler
) {
    val context = LocalContext.current
    // This runs on every recomposition, so the app bar setup is reapplied each time the page
    // recomposes.
    appState.setAppBars(true, false)
    val title = SR.strings.home_quick_links_stock_screener.invoke()

    // The when covers all three AppLocale values, so a new locale needs its own branch here; for
    // example, AppLocale.SC sends lang=sc.
    val actLang: String = when (getCurrentAppLocale(context)) {
        AppLocale.TC -> "tc"
        AppLocale.EN -> "en"
        AppLocale.SC -> "sc"
    }
    // The updownColor value is "1" when isPriceUpDownGreenUp_2 returns true and "0" otherwise;
    // userType depends only on the HK streaming right.
    val requestParams = WebAPILanding.Companion.RequestParameterBuilder(
        mapOf(
            "token" to loginSessionHandler.chartToken,
            "lang" to actLang,
            "userType" to (if (ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight) "SS" else "BMP"),
            "updownColor" to if (appSettingsHandler.isPriceUpDownGreenUp_2()) "1" else "0"
        )
    )

    val webViewState =
        rememberWebViewState(requestParams.build(UtradeURL.FromTalroTia.StockScreener.getURL(context)))

    val webViewNavigator = rememberWebViewNavigator()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // Let the web page handle back navigation while it has history
    fun onBack() {
        // When canGoBack is true, the page's own back() script runs; otherwise this destination is
        // popped from the nav stack.
        if (webViewNavigator.canGoBack) {
            webViewNavigator.evaluateJavascript("back()")
        } else {
            appState.navController.popBackStack()
        }
    }

    BackHandler {
        onBack()
    }

    // The header state is replaced on each composition, and its back arrow calls the same onBack
    // as the system BackHandler.
    appState.headerState.value = object : Level2HeaderState(
        title,
        { onBack() }) {
        // Define actions for this page
        override val actions: @Composable RowScope.() -> Unit = {
            // evaluateJavascript('refresh()')
            IconButton(
                onClick = {
                    webViewNavigator.evaluateJavascript("refresh()")
                }
            ) {
                StockScreenerNavigationIcon()
            }
        }
    }

    // Unlike onBack, onBackClick pops the destination straight away without checking the web
    // view's history.
    StockScreenerScreen(
        onBackClick = {
            coroutineScope.launch {
                appState.navController.popBackStack()
            }
        },
        onLandToQuote = { stockCode ->
            if (!stockCode.isNullOrEmpty()) {
                coroutineScope.launch {
                    appState.navController.formatCodeAndNavigateToQuote(stockCode)
                }
            }
        },
        webViewState = webViewState,
        webViewNavigator = webViewNavigator,
    )
}
