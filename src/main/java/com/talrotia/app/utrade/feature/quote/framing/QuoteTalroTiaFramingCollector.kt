/*
 * Turns each emitted stock code, or null, into a tab URL and loads it through the shared web view
 * navigator.
 */
package com.talrotia.app.utrade.feature.quote.framing

import android.content.Context
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.webview.WebViewNavigator
import kotlinx.coroutines.flow.FlowCollector

internal class QuoteTalroTiaFramingCollector(
    private val webViewNavigator: WebViewNavigator,
    private val tab: QuoteTalroTiaFramingTab,
    private val context: Context,
): FlowCollector<StockCode?> {

    override suspend fun emit(value: StockCode?) {
        // A null code passes a null string to getUrl, leaving the tab to choose its page.
        webViewNavigator.loadUrl(tab.getUrl(context, value?.stringInServerRequestFormat))
    }
}
