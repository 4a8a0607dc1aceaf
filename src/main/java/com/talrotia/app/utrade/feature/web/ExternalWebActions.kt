/*
 * Draws the refresh icon button for the external web header. Tapping it asks the shared navigator
 * to load the url the screen was opened with, not whatever page is showing at that moment.
 */
package com.talrotia.app.utrade.feature.web

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.talrotia.app.utrade.webview.WebViewNavigator

@Composable
internal fun RowScope.ExternalWebActions(
    navigator: WebViewNavigator,
    url: String,
) {
    // Keyed on navigator and url, so the click lambda is only rebuilt when one of them changes.
    val onRefreshClick = remember(navigator, url) { { navigator.loadUrl(url) } }
    IconButton(
        onClick = onRefreshClick,
        content = { Icon(imageVector = Icons.Filled.Refresh, contentDescription = null) }
    )
}
