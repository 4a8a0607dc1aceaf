/*
 * Declares a postMessage callback that JavaScript running in a WebView can call.
 */
package com.talrotia.app.utrade.feature.quote.framing

import android.webkit.JavascriptInterface

interface QuoteLabCiNewsJavascriptInterface {
    @JavascriptInterface
    fun postMessage(message: String)
}
