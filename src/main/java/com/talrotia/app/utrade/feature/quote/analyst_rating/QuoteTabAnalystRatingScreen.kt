package com.talrotia.app.utrade.feature.quote.analyst_rating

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

/**
 * Composable function for "Analyst Rating" tab inside quote page
 *
 * @param modifier Modifier
 * @param goToLogin Handle action when user not login (shown placeholder screen) and click button on placeholder screen
 * @param onHandleUrl Handle action when clicking url (receiver parameter url string) in WebView in framing screen inside this screen, return "Boolean" as result to indicate response to url (such as open in web browser if needed)
 * @param isLabCi Required parameter for whether logged in with US lab/ci account
 * @param stockCode Stock code object for underlying stock
 */
@Composable
fun QuoteTabAnalystRatingScreen(
    modifier: Modifier = Modifier,
    goToLogin: () -> Unit,
    onHandleUrl: (url: String) -> Boolean,
    isLabCi: Boolean,
    stockCode: State<StockCode?>,
) {
    // Unlike the About tab, the choice here depends only on the account type, not on the stock's
    // market.
    if (isLabCi) { // Show analyst rating screen
        // The same modifier goes to whichever screen is shown, so callers size both branches
        // alike.
        QuoteLabCiFramingScreen(
            modifier = modifier,
            onHandleUrl = onHandleUrl,
            stockCode = stockCode,
            tab = QuoteLabCiFramingTab.AnalystRating,
        )
    } else { // Show lab/ci enquiry screen
        // Any account that is not lab/ci sees this overlay for every stock code, including when it
        // is null.
        QuotePlaceholderScreen(
            onClick = goToLogin,
            painter = painterResource(SR.images.quote_overlay_analyst_rating.drawableResId),
            modifier = modifier.testTag("quote_analyst_rating_placeholder"),
            contentDescription = SR.strings.quote_overlay_analyst_rating(),
        )
    }
}
