/*
 * Shows a quote tab as a web page whose address follows the current stock code, with a loading
 * overlay and, in the outer variant, a remark bar underneath. The inner screen builds a client
 * that offers every non-empty link to onHandleUrl, then starts an effect that watches the stock
 * code state and passes each value to the collector. The collector loads the matching tab URL
 * through the same navigator the web view uses, so a caller-supplied state and navigator are
 * shared by both.
 */
package com.talrotia.app.utrade.feature.quote.framing

import android.webkit.WebResourceRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.getString
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

/**
 * Log tag for the intercepted URL messages below.
 */
private const val TAG = "QuoteLabCiFramingScreen"

@Composable
fun QuoteTalroTiaFramingScreenWithRemark(
    modifier: Modifier = Modifier,
    onHandleUrl: (String) -> Boolean = { false },
    stockCode: State<StockCode?>,
    webViewState: WebViewState = rememberWebViewState(""),
    webViewNavigator: WebViewNavigator = rememberWebViewNavigator(),
    tab: QuoteTalroTiaFramingTab,
) {
    Column(modifier = modifier.fillMaxSize()) {
        QuoteTalroTiaFramingScreen(
            modifier = Modifier.weight(1f),
            onHandleUrl = onHandleUrl,
            stockCode = stockCode,
            webViewState = webViewState,
            webViewNavigator = webViewNavigator,
            tab = tab,
        )
        QuotationAccessRightRemarkBar(s = QuotationAccessRightRemark.Quote.Hk.Framing.stringDesc.getString())
    }
}

@Composable
fun QuoteTalroTiaFramingScreen(
    modifier: Modifier = Modifier,
    onHandleUrl: (String) -> Boolean = { false },
    stockCode: State<StockCode?>,
    webViewState: WebViewState = rememberWebViewState(""),
    webViewNavigator: WebViewNavigator = rememberWebViewNavigator(),
    tab: QuoteTalroTiaFramingTab,
) {
    val context = LocalContext.current
    // The client captures the onHandleUrl passed to this composition.
    val client = object : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean {
            // Null or empty URLs skip the handler and fall through to the default behaviour;
            // otherwise the handler's result is returned directly, true keeping the web view from
            // loading the link and false letting it load.
            request?.url?.toString()?.takeIf { it.isNotEmpty() }
                ?.also { url ->
                    AndroidLogger.log("shouldOverrideUrlLoading $url", TAG)
                    return onHandleUrl(url)
                }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            client = client,
            navigator = webViewNavigator,
            onCreated = {
                if (DebugConfiguration.webView.isEnabled) {
                    // This switch is static and applies to every web view in the process, so it is
                    // flipped only when the debug configuration enables it.
                    android.webkit.WebView.setWebContentsDebuggingEnabled(true)
                }
            },
        )
        // The overlay sits above the page while loading and is dropped once the state leaves
        // Loading.
        if (webViewState.loadingState is LoadingState.Loading) {
            LoadingBlock(modifier = Modifier.fillMaxSize())
        }
    }
    // Keyed on the State holder, not its value, so the effect restarts only for a new holder.
    // snapshotFlow emits the current code first and then each changed value, so the first page
    // load also happens here.
    LaunchedEffect(stockCode) {
        snapshotFlow { stockCode.value }
            .collect(
                QuoteTalroTiaFramingCollector(
                    webViewNavigator = webViewNavigator,
                    tab = tab,
                    context = context,
                )
            )
    }
}
