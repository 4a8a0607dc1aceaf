/*
 * Shows a full-height page with a header above a web view for the fund's other-deposit address.
 * The web state starts with an empty URL; the real address is loaded through the navigator once
 * the web view is created, and the header's refresh reloads through that same navigator.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

/**
 * Callers may pass their own state and navigator to observe or drive the page; otherwise
 * remembered defaults keep them across recompositions.
 */
@Composable
fun FundDepositOtherDepositScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    state: WebViewState = rememberWebViewState(url = ""),
    navigator: WebViewNavigator = rememberWebViewNavigator(),
) {
    val context = LocalContext.current
    val otherDeposit = UtradeURL.FromUtrade.Fund.OtherDeposit
    // Resolved from the current context on each recomposition, but only read when the web view is
    // created.
    val url = otherDeposit.getURL(context)
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LightHeader(
            onBackClick = onBackClick,
            onRefresh = { navigator.reload() },
            titleString = SR.strings.trade_deposit_edda_register_success_other_button(),
        )

        // Weight 1 lets the web view fill all height left below the header.
        WebView(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f),
            captureBackPresses = false,
            navigator = navigator,
            onCreated = { webView ->
                if (DebugConfiguration.webView.isEnabled) {
                    // Enable Chrome Dev Tools
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                navigator.loadUrl(url = url)
            },
        )
    }
}
