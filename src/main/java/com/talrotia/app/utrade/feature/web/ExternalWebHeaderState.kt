/*
 * Header for the external web screen: an empty title, the caller's back action and a refresh
 * button bound to the same navigator and url as the page.
 */
package com.talrotia.app.utrade.feature.web

import com.talrotia.app.utrade.top.Level2HeaderState
import com.talrotia.app.utrade.webview.WebViewNavigator

internal class ExternalWebHeaderState(
    onBack: () -> Unit,
    navigator: WebViewNavigator,
    url: String,
) : Level2HeaderState(
    title = "",
    onBack = onBack,
    actions = {
        ExternalWebActions(
            navigator = navigator,
            url = url
        )
    }
)
