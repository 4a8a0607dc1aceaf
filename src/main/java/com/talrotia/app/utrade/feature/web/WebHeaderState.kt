/*
 * Header for the in-app web screen. It carries the landing's title and back action, and its
 * actions slot shows refresh only when the landing allows it.
 */
package com.talrotia.app.utrade.feature.web

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.webview.WebViewNavigator

internal class WebHeaderState(
    title: String,
    landing: WebAPILanding?,
    navigator: WebViewNavigator,
    url: String,
    onBack: () -> Unit,
) : Level2HeaderState(
    title = title,
    onBack = onBack,
) {
    /**
     * Overrides the base class's actions so that WebHeaderActions can check landing.canRefresh
     * each time the actions row is composed.
     */
    override val actions: @Composable RowScope.() -> Unit = {
        WebHeaderActions(
            landing = landing,
            navigator = navigator,
            url = url,
        )
    }
}
