/*
 * Shows the contact-us screen as a header with a back action above a WebView that fills the rest
 * of the height. The HTML comes from a bundled asset picked by the app's current locale. Links go
 * through a client built on the screen's context. Web content debugging is turned on when the
 * debug configuration enables it.
 */
package com.talrotia.app.utrade.feature.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.top.LightHeader
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.ExternalDelegatingAWebViewClient
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.rememberWebViewStateWithHTMLData

@Composable
fun ContactUsPage(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
    ) {
        LightHeader(
            onBackClick = onBackClick,
            titleString = SR.strings.menu_contact_us()
        )

        // The when is an expression, so each AppLocale value needs a branch. The chosen asset is
        // read again on every recomposition, because nothing here caches the text.
        val rawText = when(getCurrentAppLocale(context)) {
            AppLocale.TC -> SR.assets.contact_us.content_tc_html
            AppLocale.SC -> SR.assets.contact_us.content_sc_html
            AppLocale.EN -> SR.assets.contact_us.content_en_html
        }.readText(context)

        // weight(1f) gives the WebView whatever height the header leaves in the Column.
        val webViewModifier = Modifier
            .fillMaxWidth()
            .weight(1f)

        val webViewState = rememberWebViewStateWithHTMLData(rawText)


        // remember keeps one client instance across recompositions instead of building a new one
        // each time.
        val webViewClient = remember {
            ExternalDelegatingAWebViewClient(context)

        }

        WebView(
            state = webViewState,
            modifier = webViewModifier,
            onCreated = { webView ->
                if (DebugConfiguration.webView.isEnabled) {
                    // This static setting applies to every WebView in the process, not just this
                    // one.
                    android.webkit.WebView.setWebContentsDebuggingEnabled(true)
                }
            },
            client = webViewClient,
        )
    }
}
/**
 * Preview of the page inside the app theme, with a back action that does nothing.
 */
@Preview
@Composable
fun _P_ContactUsPage() {
    UtradeTheme {
        ContactUsPage(onBackClick = { }, )
    }
}
