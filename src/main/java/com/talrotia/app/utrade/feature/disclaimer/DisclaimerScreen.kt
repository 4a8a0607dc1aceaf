/*
 * Shows the login disclaimer text in a scrollable full-screen column, with a confirm button
 * beneath it that calls the supplied onBack. A preview renders it inside the app theme.
 */
package com.talrotia.app.utrade.feature.disclaimer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Holds no state of its own, so the caller decides what confirming does; the disclaimer dialog
 * uses it to pop the back stack.
 */
@Composable
fun DisclaimerScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    // The background comes before padding, so the surface color also fills the padded edge.
    // Scrolling comes after padding, so content scrolls inside the 16 by 8 dp inset.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Font padding is kept, so line height includes the font's extra top and bottom spacing.
        Text(
            text = SR.strings.login_disclaimer_text(),
            modifier = Modifier.fillMaxWidth(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            style = LocalTextStyle.current.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = true),
            ),
        )

        // The button sits after the text, so when the text is long the user scrolls down to reach
        // it.
        RoundedTextButton(onBack, SR.strings.action_confirm(), ButtonStyle.BRAND_PRIMARY, modifier = Modifier.padding(top = 16.dp))
    }
}

@Preview(showBackground = true)
@Composable
private fun _P_DisclaimerScreen() = UtradeTheme {
    DisclaimerScreen(onBack = {})
}
