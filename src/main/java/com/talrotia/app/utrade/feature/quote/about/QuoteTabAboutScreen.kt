package com.talrotia.app.utrade.feature.quote.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.feature.quote.QuotePlaceholderScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteTalroTiaFramingScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteTalroTiaFramingTab
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingScreen
import com.talrotia.app.utrade.feature.quote.framing.QuoteLabCiFramingTab
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.getString
import com.talrotia.app.utrade.util.invoke

/**
 * Composable function for "About" tab inside quote page
 *
 * @param modifier Modifier
 * @param goToLogin Handle action when user not login (shown placeholder screen) and click button on placeholder screen
 * @param onHandleUrl Handle action when clicking url (receiver parameter url string) in WebView in framing screen inside this screen, return "Boolean" as result to indicate response to url (such as open in web browser if needed)
 * @param isLabCi Required parameter for whether logged in with US lab/ci account
 * @param stockCode Stock code object for underlying stock
 */
@Composable
fun QuoteTabAboutScreen(
    modifier: Modifier = Modifier,
    goToLogin: () -> Unit,
    onHandleUrl: (url: String) -> Boolean,
    isLabCi: Boolean,
    stockCode: State<StockCode?>,
) {
    // A null stock code, or any market other than US, falls through to the TalroTia branch. Reading
    // stockCode.value here makes the screen switch branches whenever the state changes.
    if (stockCode.value?.stockMarket == StockMarket.US) {
        if (isLabCi) { // US market with US lab/ci account
            QuoteLabCiFramingScreen(
                modifier = modifier,
                onHandleUrl = onHandleUrl,
                stockCode = stockCode,
                tab = QuoteLabCiFramingTab.CompanyProfile,
            )
        } else { // Show lab/ci enquiry screen
            // Accounts that are not lab/ci get this enquiry overlay on a US stock instead of
            // company profile content.
            QuotePlaceholderScreen(
                onClick = goToLogin,
                painter = painterResource(SR.images.quote_overlay_about.drawableResId),
                modifier = modifier.testTag("quote_about_placeholder"),
                contentDescription = SR.strings.quote_overlay_about(),
            )
        }
    } else { // Show Talrotia Company profile and Business Review in framing screen
        // Both framing sections and the remark share one scroll state, so they scroll together as
        // a single column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Company profile is placed above business review.
            QuoteTalroTiaFramingScreen(
                stockCode = stockCode,
                tab = QuoteTalroTiaFramingTab.AboutCompanyProfile,
            )
            QuoteTalroTiaFramingScreen(
                stockCode = stockCode,
                tab = QuoteTalroTiaFramingTab.AboutBusinessReview,
            )
            // The access-right remark appears only for HK stocks, so other non-US markets and a
            // null stock code show the two framing sections without it.
            if (stockCode.value?.stockMarket == StockMarket.HK) {
                QuotationAccessRightRemarkBar(QuotationAccessRightRemark.Quote.Hk.Framing.stringDesc.getString())
            }
        }
    }
}
