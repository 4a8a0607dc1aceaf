/*
 * Shows the e-IPO subscription disclaimer: an HTML asset in the app's current language is rendered
 * in a WebView that fills the height left above a divider, an agreement checkbox and a continue
 * button. Ticking the checkbox flips a local flag, and that flag is passed to the button as its
 * enabled state. A preview renders the screen in the app theme with an empty callback.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.UtradeCheckbox
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.ExternalDelegatingAWebViewClient
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.rememberWebViewStateWithHTMLData

@Composable
fun EipoSubscriptionDisclaimerScreen(
	modifier: Modifier = Modifier,
	onConfirmClicked: () -> Unit,
) {
	val context = LocalContext.current
	// Held with remember rather than rememberSaveable, so it survives recomposition but starts
	// false again whenever the screen re-enters composition or the activity is recreated.
	var isConfirmed by remember { mutableStateOf(false) }

	Column(
		modifier = modifier
			.background(SR.colors.surface_primary.invoke())
			.fillMaxSize(),
		verticalArrangement = Arrangement.spacedBy(4.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Disclaimer HTML asset matching the app's current language
		val html = when (context.getCurrentAppLocale()) {
			// The when has no else branch, so it compiles only while these three cases cover every
			// AppLocale value; a new locale needs its own asset here.
			AppLocale.EN -> SR.assets.eipo.eipo_disclaimer_en_html
			AppLocale.TC -> SR.assets.eipo.eipo_disclaimer_tc_html
			AppLocale.SC -> SR.assets.eipo.eipo_disclaimer_sc_html
		}
		// The asset text is read on every recomposition of this Column before being handed to the
		// state helper.
		val state = rememberWebViewStateWithHTMLData(html.readText(context))
		// Remembered so one client instance, bound to this context, is kept across recompositions.
		val client = remember { ExternalDelegatingAWebViewClient(context) }

		// The weight(1f) lets the page take only the space left after the controls below are
		// measured, keeping them on screen.
		WebView(
			state = state,
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f),
			onCreated = { webView ->
				if (DebugConfiguration.webView.isEnabled) android.webkit.WebView.setWebContentsDebuggingEnabled(true)
			},
			client = client,
		)
		HorizontalDivider(thickness = 1.dp, color = SR.colors.border_primary.invoke())
		UtradeCheckbox(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp, vertical = 0.dp),
			text = SR.strings.eipo_disclaimer_agreement.invoke(),
			checked = isConfirmed,
			onCheckedChange = { isConfirmed = !isConfirmed },
			fontSize = 13.sp
		)
		RoundedTextButton(
			onClick = onConfirmClicked,
			text = SR.strings.eipo_disclaimer_continue.invoke(),
			style = ButtonStyle.BRAND_PRIMARY,
			enabled = isConfirmed
		)
	}
}

@PreviewLightDark
@Composable
private fun _P_EipoSubscriptionDisclaimerScreen() {
	UtradeTheme {
		EipoSubscriptionDisclaimerScreen(onConfirmClicked = {})
	}
}
