package com.talrotia.app.utrade.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Keeps the page it was given in the WebView, and hands the links the user taps (and any
 * non-web scheme such as tel: or mailto:) to the app that handles them, usually the browser.
 */
open class ExternalDelegatingAWebViewClient(private val context: Context) : AccompanistWebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val isWeb = uri.scheme == "http" || uri.scheme == "https"
        if (isWeb && !(request.isForMainFrame && request.hasGesture())) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
