/*
 * Shows a web page in Compose and covers it with a full-screen loading block while the page loads.
 * WebViewScreen builds a client that logs every URL-override check, then passes it, the caller's
 * state and navigator, and the landing down to the private composables. Nothing is drawn when
 * landing is null; otherwise its canBack flag reaches the web view. Remote debugging of web
 * contents is switched on when the web view is created, if the debug configuration enables it.
 */
package com.talrotia.app.utrade.feature.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState

private const val TAG = "WebViewScreen"

@Composable
fun WebViewScreen(
    webViewState: WebViewState,
    webViewNavigator: WebViewNavigator,
    landing: WebAPILanding?,
    modifier: Modifier = Modifier,
) {
    val client = object : AccompanistWebViewClient() {
        // Only logs the requested URL, which may print null, and returns the base class's
        // decision, so navigation behaves as it would without this override.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            AndroidLogger.log("shouldOverrideUrlLoading ${request?.url}", TAG)
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    InternalWebViewScreen(webViewState, webViewNavigator, client, landing, modifier)
}

@Composable
private fun InternalWebViewScreen(
    webViewState: WebViewState,
    webViewNavigator: WebViewNavigator,
    client: AccompanistWebViewClient,
    landing: WebAPILanding?,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {

        if (landing != null) {
            DefaultWebView(
                canBack = landing.canBack,
                webViewState = webViewState,
                webViewNavigator = webViewNavigator,
                client = client
            )

            // Declared after the web view inside the Box, so the loading block is drawn on top of
            // the page and covers it.
            if (webViewState.loadingState is LoadingState.Loading) {
                LoadingBlock(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun DefaultWebView(
    modifier: Modifier = Modifier,
    canBack: Boolean,
    webViewState: WebViewState,
    webViewNavigator: WebViewNavigator,
    client: AccompanistWebViewClient
) {
    WebView(
        webViewState,
        modifier.fillMaxSize(),
        canBack,
        webViewNavigator,
        onCreated = {
            if (DebugConfiguration.webView.isEnabled) {
                // This is a static switch for the whole process, so it affects every WebView in
                // the app, not only this one.
                WebView.setWebContentsDebuggingEnabled(true)
            }
        },
        client = client
    )
}
