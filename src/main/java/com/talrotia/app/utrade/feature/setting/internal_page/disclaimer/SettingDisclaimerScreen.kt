/*
 * Shows the settings disclaimer as a full-screen column filled with the primary surface color. A
 * single-line title at the top is cut with an ellipsis when too long. Below it, the disclaimer
 * body sits in an area that takes the remaining height and scrolls vertically. Both texts share
 * one style with font padding included, and their colors and strings come from SR.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.disclaimer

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun SettingDisclaimerScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Built once from the ambient text style so the title and body get the same font padding
        // setting; the fontSize and color passed to each Text still take precedence over this
        // style.
        val platformTextStyle = LocalTextStyle.current.copy(
            platformStyle = PlatformTextStyle(
                includeFontPadding = true
            ))
        Text(
            text = SR.strings.setting_disclaimer_title(),
            modifier = Modifier
                .fillMaxWidth(),
            color = SR.colors.text_primary(),
            fontSize = 18.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = platformTextStyle
        )
        // weight(1f) gives this column the height left after the title, so the title stays fixed
        // while only the body scrolls.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = SR.strings.setting_disclaimer_text(),
                modifier = Modifier
                    .fillMaxWidth(),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                style = platformTextStyle
            )
        }
    }
}

/**
 * Wraps the screen in UtradeTheme with the default modifier; it is private and takes no
 * parameters.
 */
@Composable
private fun _P_SettingDisclaimerScreen() {
    UtradeTheme {
        SettingDisclaimerScreen()
    }
}
