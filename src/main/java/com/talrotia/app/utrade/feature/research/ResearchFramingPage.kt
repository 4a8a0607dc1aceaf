/*
 * Hosts one research tab in a WebView, loading the tab's login-dependent URL once the view is
 * created and covering it with a loading block while a page loads. Its client passes each
 * non-empty navigation request, except on the VIDEO tab, to onHandleUrl along with the last page
 * that finished loading. The caller therefore decides where links go and can fall back to the page
 * the user was viewing.
 */
package com.talrotia.app.utrade.feature.research

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

@Composable
fun ResearchFramingPage(
    modifier: Modifier = Modifier,
    onHandleUrl: (url: String, lastLoadedUrl: String) -> Boolean,
    loggedIn: Boolean,
    state: WebViewState = rememberWebViewState(url = ""),
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    tab: ResearchTab
) {
    val context = LocalContext.current
    val tabUrl = tab.getUrl(context, loggedIn)
    val client = object : AccompanistWebViewClient() {
        private var lastLoadedUrl: String = ""
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            // The VIDEO tab skips onHandleUrl entirely and keeps the base client's handling.
            if (tab == ResearchTab.VIDEO) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            val url = request?.url?.toString()?.takeIf { it.isNotEmpty() }

            if (url != null) {
                AndroidLogger.log("shouldOverrideUrlLoading $url", tag = "ResearchFramingPage")
                // Under the WebViewClient contract, a true result stops the WebView from loading
                // the URL itself, and false lets it proceed.
                return onHandleUrl(url, lastLoadedUrl)
            } else {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Remember the last real page; "/PDF" endpoints and empty URLs fall back to it or the tab URL.
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            url?.takeUnless { it.endsWith("/PDF") || it.isEmpty() }?.let {
                lastLoadedUrl = it
            } ?: let {
                lastLoadedUrl = lastLoadedUrl.ifEmpty { tabUrl }
            }
        }
    }
    // Keyed on tabUrl and navigator so the callback is rebuilt when login changes the tab URL. The
    // state starts with an empty URL, so this load is what shows the tab's page.
    val onCreated = remember(tabUrl, navigator) {
        { webView: WebView ->
            if (DebugConfiguration.webView.isEnabled) WebView.setWebContentsDebuggingEnabled(true)
            navigator.loadUrl(tabUrl)
        }
    }

    Box(
        modifier = modifier.fillMaxSize()
    ) {

        com.talrotia.app.utrade.webview.WebView(
            state = state,
            captureBackPresses = false,
            navigator = navigator,
            onCreated = onCreated,
            client = client,
            modifier = Modifier.fillMaxSize()
        )
        if (state.loadingState is LoadingState.Loading) {
            LoadingBlock(modifier = Modifier.fillMaxSize())
        }
    }
}
