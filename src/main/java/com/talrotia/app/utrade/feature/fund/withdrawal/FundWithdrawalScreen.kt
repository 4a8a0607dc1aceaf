/*
 * Shows the fund withdrawal page in an embedded web view below a header. The web view state starts
 * with an empty URL, and the withdrawal URL is loaded through the shared navigator once the web
 * view is created. A full-screen loading block covers the page while the state reports loading.
 * Page-initiated navigations are handed to an external view intent.
 */
package com.talrotia.app.utrade.feature.fund.withdrawal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

/**
 * State and navigator default to remembered instances, so they persist across recompositions; a
 * caller may pass its own to watch loading or drive navigation.
 */
@Composable
fun FundWithdrawalScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    state: WebViewState = rememberWebViewState(""),
    navigator: WebViewNavigator = rememberWebViewNavigator()
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Refresh goes through the same navigator the web view is bound to, so it reloads whatever
        // page is currently shown.
        LightHeader(
            onBackClick = onBackClick,
            onRefresh = {
                navigator.reload()
            },
            titleString = SR.strings.menu_fund_transfer_withdrawal()
        )
        // The URL is read on each recomposition but only used in onCreated.
        val fundWithdrawUrl = UtradeURL.FromUtrade.Fund.Withdrawal.getURL(LocalContext.current)
        // Links clicked inside the page are opened outside the app
        val webViewClient = object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null or empty URL becomes null and falls through to the base client's
                // decision.
                val urlString = request?.url?.toString()?.takeIf { it.isNotEmpty() }
                if (urlString != null) {
                    AndroidLogger.log("shouldOverrideUrlLoading $urlString", "FundWithdrawalScreen")
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                    // If no app can open the URL, the failure is only logged and the navigation is
                    // still consumed, so the page stays where it was.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AndroidLogger.log("No activity to open $urlString", "FundWithdrawalScreen")
                    }
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Back presses are not captured, so system back leaves the screen rather than stepping
            // through page history.
            WebView(
                state = state,
                modifier = Modifier.fillMaxSize(),
                captureBackPresses = false,
                navigator = navigator,
                onCreated = {
                    if (DebugConfiguration.webView.isEnabled) {
                        WebView.setWebContentsDebuggingEnabled(true)
                    }
                    navigator.loadUrl(fundWithdrawUrl)
                },
                client = webViewClient
            )
            // Drawn after the web view in the Box, so it stacks on top until the state leaves
            // Loading.
            if (state.loadingState is LoadingState.Loading) {
                LoadingBlock(
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
