/*
 * Chooses the comparison tab's content: when showComparison is true it shows the framing screen
 * fixed to its peer comparison tab, passing along the stock code and URL handler; otherwise it
 * shows a tappable placeholder image that calls goToLogin.
 */
package com.talrotia.app.utrade.feature.quote.comparison

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.feature.quote.QuotePlaceholderScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingTab
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun QuoteTabComparisonScreen(
    modifier: Modifier = Modifier,
    goToLogin: () -> Unit,
    onHandleUrl: (String) -> Boolean,
    showComparison: Boolean,
    stockCode: State<StockCode>,
) {
    // Only the framing branch uses stockCode and onHandleUrl; the placeholder branch ignores both.
    if (showComparison) {
        QuoteLabCiFramingScreen(
            modifier = modifier,
            onHandleUrl = onHandleUrl,
            stockCode = stockCode,
            tab = QuoteLabCiFramingTab.PeerComparison,
        )
    } else {
        // The test tag is added on top of the caller's modifier so UI tests can find the
        // placeholder.
        QuotePlaceholderScreen(
            onClick = goToLogin,
            painter = painterResource(SR.images.quote_overlay_comparison.drawableResId),
            modifier = modifier.testTag("quote_comparison_placeholder"),
            contentDescription = SR.strings.quote_overlay_comparison(),
        )
    }
}
