/*
 * Compose helpers that keep one WebViewState per call site across recompositions, plus a Saver
 * that lets it survive recreation. The URL, HTML-data and POST variants build the state once with
 * remember, then overwrite its content on every composition with the current arguments. The
 * saveable variant starts with navigator-only content and persists through WebStateSaver, which
 * stores the page title, last loaded URL and the WebView's saved Bundle, and on restore hands that
 * Bundle back as viewState.
 */
package com.talrotia.app.utrade.webview

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * With no attached webView the saved Bundle stays empty; restore never brings back content, only
 * the title, last URL and Bundle under the same three keys.
 */
val WebStateSaver: Saver<WebViewState, Any> = mapSaver(
    save = {
        val bundle = Bundle()
        it.webView?.saveState(bundle)
        return@mapSaver mapOf(
            "pagetitle" to it.pageTitle,
            "lastloaded" to it.lastLoadedUrl,
            "bundle" to bundle
        )
    },
    restore = {
        val state = WebViewState(WebContent.NavigatorOnly)
        state.pageTitle = it["pagetitle"] as String?
        state.lastLoadedUrl = it["lastloaded"] as String?
        state.viewState = it["bundle"] as Bundle?
        return@mapSaver state
    })

/**
 * Creates a [WebViewState] that is remembered across compositions.
 *
 * The state is created only once; on every composition its content
 * is set to the given values.
 *
 * @param url Content to load in the WebView
 * @param additionalHttpHeaders Optional, additional HTTP headers for the request
 */
@Composable
fun rememberWebViewState(
    url: String,
    additionalHttpHeaders: Map<String, String> = emptyMap()
): WebViewState {
    return remember {
        WebViewState(WebContent.Url(url, additionalHttpHeaders))
    }.apply {
        // Runs on every composition, so new arguments replace the content remembered from the
        // first call.
        this.content = WebContent.Url(url, additionalHttpHeaders)
    }
}

@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
    encoding: String? = "utf-8",
    mimeType: String? = null,
    historyUrl: String? = null
): WebViewState {
    return remember {
        WebViewState(
            WebContent.Data(
                data = data,
                baseUrl = baseUrl,
                encoding = encoding,
                mimeType = mimeType,
                historyUrl = historyUrl
            )
        )
    }.apply {
        this.content = WebContent.Data(
            data = data,
            baseUrl = baseUrl,
            encoding = encoding,
            mimeType = mimeType,
            historyUrl = historyUrl
        )
    }
}

@Composable
fun rememberWebViewState(
    url: String,
    postData: ByteArray,
): WebViewState {
    return remember {
        WebViewState(WebContent.Post(url, postData))
    }.apply {
        this.content = WebContent.Post(url, postData)
    }
}

@Composable
fun rememberSaveableWebViewState(): WebViewState {
    // The lambda runs only when there is no saved map to restore.
    return rememberSaveable(saver = WebStateSaver) {
        WebViewState(WebContent.NavigatorOnly)
    }
}
