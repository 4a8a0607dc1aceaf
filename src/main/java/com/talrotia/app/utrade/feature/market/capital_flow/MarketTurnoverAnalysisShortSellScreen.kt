/*
 * Shows the short-sell turnover analysis as a web page, with a quotation access-right remark bar
 * beneath it. A Column stacks a weighted Box holding the WebView above the bar. The page address
 * is resolved from the current Context. That address, a remembered web view state and a navigator
 * are all handed to the shared WebView composable.
 */
package com.talrotia.app.utrade.feature.market.capital_flow

import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.getString
import com.talrotia.app.utrade.util.UtradeURL
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.rememberWebViewNavigator
import com.talrotia.app.utrade.webview.rememberWebViewState

@Composable
fun MarketTurnoverAnalysisShortSellScreen(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The URL needs the current Context to resolve, so it is read inside composition rather than
    // computed as a constant.
    val webViewState = rememberWebViewState(url = UtradeURL.FromTalroTia.Market.TurnoverAnalysisShortSell.getURL(context))
    val webViewNavigator = rememberWebViewNavigator()

    Column(
        modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            WebView(
                state = webViewState,
                captureBackPresses = false,
                navigator = webViewNavigator,
                onCreated = {
                    if (DebugConfiguration.webView.isEnabled) {
                        WebView.setWebContentsDebuggingEnabled(true)
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Placed after the Box in the Column, so it is drawn below the page.
        QuotationAccessRightRemarkBar(
            QuotationAccessRightRemark.CapitalFlow.ShortSell.stringDesc.getString(),
        )
    }
}
