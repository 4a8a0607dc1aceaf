/*
 * Shows one quote tab's page in a full-size web view and reloads it each time the observed stock
 * code changes. Links the page opens go to onHandleUrl first. On the News tab, a script bridge
 * turns each posted message into a news-content URL and sends it through the same callback. A
 * loading block covers the web view while its state reports loading.
 */
package com.talrotia.app.utrade.feature.quote.framing

import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.LabCiUtil
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState
import kotlinx.serialization.json.Json

@Composable
fun QuoteLabCiFramingScreen(
    modifier: Modifier = Modifier,
    onHandleUrl: (String) -> Boolean,
    stockCode: State<StockCode?>,
    webViewState: WebViewState = rememberWebViewState(""),
    webViewNavigator: WebViewNavigator = rememberWebViewNavigator(),
    tab: QuoteLabCiFramingTab,
) {
    val context = LocalContext.current

    // Unknown keys and loosely formatted JSON are tolerated, so bridge messages may carry extra
    // fields without failing to decode.
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    val webViewClient = object : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request or an empty URL skips onHandleUrl and falls through to the default
            // handling.
            val url = request?.url?.toString()?.takeIf(String::isNotEmpty)
            if (url != null) {
                AndroidLogger.log("shouldOverrideUrlLoading $url", "QuoteLabCiFramingScreen")
                return onHandleUrl(url) // `return = true` means App will handle the intercept request
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    val labCiToken = LabCiUtil.generateToken(context)

    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            navigator = webViewNavigator,
            client = webViewClient,
            onCreated = {
                if (DebugConfiguration.webView.isEnabled) {
                    // This is a static switch, so it turns on debugging for every WebView in the
                    // process, not just this one.
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                if (tab == QuoteLabCiFramingTab.News) {
                    // Only the News tab exposes this bridge, so page scripts elsewhere see no
                    // NativeBridgeWebView object.
                    it.addJavascriptInterface(
                        object : QuoteLabCiNewsJavascriptInterface {
                            @JavascriptInterface
                            override fun postMessage(message: String) {
                                // decodeFromString throws if the message is not valid for
                                // QuoteLabCiFramingNewsData, so no URL is handed on in that case.
                                val data = json.decodeFromString<QuoteLabCiFramingNewsData>(message)
                                val url =
                                    QuoteLabCiFramingTab.NewsContent(data.newsId).getUrl(context, data.ticker, data.token)
                                onHandleUrl(url)
                            }
                        },
                        "NativeBridgeWebView",
                    )
                }
            },
        )

        // LoadingBlock is placed after the WebView in the Box, so it draws on top of it.
        when (webViewState.loadingState) {
            is LoadingState.Loading -> LoadingBlock(modifier = Modifier.fillMaxSize())
            else -> Unit
        }

        // The key is the State object, not its value, so the effect starts once. snapshotFlow then
        // emits the current code and each later distinct value, and it uses the token from the
        // composition that started the effect.
        LaunchedEffect(stockCode) {
            snapshotFlow { stockCode.value }.collect {
                // A null stock code passes null to getUrl instead of skipping the load.
                webViewNavigator.loadUrl(tab.getUrl(context, stockCode.value?.stringInLabCiServerRequestFormat, labCiToken))
            }
        }
    }
}
