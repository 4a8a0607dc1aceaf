/*
 * Shows the IPO details for one listing code. The code is pushed into the view model as its only
 * filter, and the collected listing data is searched for the entry with that code. That entry then
 * drives a screen with a timeline, a remark line and a web page for the same code. A loading block
 * is shown until the data arrives, and nothing is drawn if no entry matches.
 */
package com.talrotia.app.utrade.feature.ipo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.ExternalDelegatingAWebViewClient
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.rememberWebViewState

@Composable
fun IpoListingDetailsScreen(code: String, modifier: Modifier = Modifier, model: IpoViewModel = hiltViewModel()) {
    // Keyed on code, so the filter is only reset when the code changes, not on every
    // recomposition.
    LaunchedEffect(code) {
        model.updateCodeFilter(listOfNotNull(code))
    }
    // A null value means the listing data has not loaded yet, so the loading block is emitted and
    // the composable returns early.
    val list = model.listingData.collectAsStateWithLifecycle().value
        ?: return LoadingBlock()
    // A non-null list with no entry for this code renders nothing at all.
    val ipo = list.firstOrNull { it.code == code } ?: return
    Screen(ipo, code, modifier)
}

@Composable
private fun Screen(ipo: IpoListingEntry, code: String, modifier: Modifier = Modifier) {
    // The timeline and remark row take their own height, and the web view's weight(1f) gives it
    // whatever height is left in the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Time Line
        IpoTimeLine(
            ipo.applicationStart,
            ipo.applicationEnd,
            ipo.resultAnnouncement,
            ipo.listingDate,
            ipo.ipoStage,
            modifier = Modifier.fillMaxWidth()
        )
        // Remarks
        ReminderTextRow(modifier = Modifier.fillMaxWidth())
        // Web Detail
        ListingDetailsWebView(code = code, modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
    }
}

@Composable
private fun ReminderTextRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With this Text as the row's only child, weight(2f) makes it fill the rest of the row's
        // width, so long remarks wrap or are cut with an ellipsis.
        Text(
            text = SR.strings.ipo_uob_remark(),
            modifier = Modifier.weight(2f),
            color = SR.colors.text_primary(),
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.4).sp,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
        )
    }
}

@Composable
private fun ListingDetailsWebView(code: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The page URL is built from the code and the app's current locale.
    val state = rememberWebViewState(getIpoListingUrl(code, getCurrentAppLocale(context)))
    // Remembered so one client instance is kept across recompositions.
    val client = remember { ExternalDelegatingAWebViewClient(context) }
    // setWebContentsDebuggingEnabled is a static, process-wide switch, so turning it on here
    // affects every WebView in the app.
    WebView(
        state = state,
        modifier = modifier,
        onCreated = { if (DebugConfiguration.webView.isEnabled) android.webkit.WebView.setWebContentsDebuggingEnabled(true) },
        client = client,
    )
}

/**
 * For example, code "02582" with AppLocale.EN gives the content domain followed by
 * "ipo.php?code=02582&lang=eng".
 */
private fun getIpoListingUrl(code: String, appLocale: com.talrotia.app.shared.AppLocale): String =
    UtradeSharedModuleBuildVariant.current.mContentApiDomain +
    "ipo.php?code=${code}&lang=${
        when(appLocale){
            AppLocale.TC -> "tc"
            AppLocale.SC -> "sc"
            AppLocale.EN -> "eng"
        }
    }"

@Composable
@Preview
fun _P_Ipo() {
    // Screen does not check ipo.code against its code argument, so the preview renders even though
    // they differ here.
    Screen(IpoListingEntry(
        "code",
        "name",
        "industryName",
        listOf(Pair("1", "11"), Pair("2", "12"), Pair("3", "13"), Pair("4", "14"), Pair("5", "15")),
        "applicationStart",
        "applicationEnd",
        "resultAnnouncement",
        "listingDate",
        "offerPrice",
        "admissionFee",
        IpoListingEntry.IpoStage.BEFORE_RESULT_ANNOUNCEMENT,
    ), "02582")
}
