/*
 * Shows the e-IPO details web page full screen in a Compose WebView and covers it with a loading
 * block while the page loads. The page address comes from the current context. The WebView is
 * given the remembered state, a navigator and a client that only logs each URL-override request.
 */
package com.talrotia.app.utrade.feature.eipo.details

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView as AndroidWebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

@Composable
fun EipoDetailsScreen(modifier: Modifier = Modifier) {
    val context: Context = LocalContext.current
    // The state receives the starting URL and exposes the loadingState checked below.
    val state: WebViewState = rememberWebViewState(
        url = UtradeURL.FromUtrade.Web.EipoDetails.getURL(context)
    )
    val navigator = rememberWebViewNavigator()
    val client = object : AccompanistWebViewClient() {
        // Logs the requested URL, which prints null when request is null, then returns the base
        // decision unchanged, so navigation behaviour is not altered.
        override fun shouldOverrideUrlLoading(view: AndroidWebView?, request: WebResourceRequest?): Boolean {
            AndroidLogger.log("shouldOverrideUrlLoading ${request?.url}", tag = "ExternalWebViewDialog")
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            navigator = navigator,
            client = client
        )
        // Overlay a loading indicator while the page is loading
        if (state.loadingState is LoadingState.Loading) {
            LoadingBlock(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
