/*
 * Shows a web page in a composable WebView and routes the page's file-chooser requests to an image
 * picker. When the page asks for a file, the chrome client stores the WebView's callback and
 * raises the picker flag; the picker's result is later delivered through that stored callback.
 * Link loads are only logged before the base client handles them. A loading block covers the page
 * while the state reports Loading, and content debugging is switched on at creation when the debug
 * configuration enables it.
 */
package com.talrotia.app.utrade.feature.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.image_picker.ImagePickerModal
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.webview.AccompanistWebChromeClient
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState

@Composable
fun ExternalWebViewDialog(
    webViewNavigator: WebViewNavigator,
    webViewState: WebViewState,
    modifier: Modifier = Modifier
) {
    // Holds the WebView's pending file chooser callback between onShowFileChooser and the picker's
    // result, remembered so it survives recomposition.
    val cachedFilePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>?>?>(null) }
    // Passed to ImagePickerModal as the state object itself, so setting it from the chrome client
    // reaches the modal.
    val isDisplayImagePicker = remember { mutableStateOf(false) }
    // The picked image (or nothing) is handed back to the pending file chooser callback
    ImagePickerModal(
        onRetrieveUri = { data ->
            cachedFilePathCallback.value
                ?.run {
                    // runCatching also absorbs an exception thrown by the fallback null delivery
                    // in the catch block, so a failing callback never escapes this handler.
                    runCatching {
                        try {
                            // A picked Uri becomes a one-element array, and no pick becomes an
                            // empty array rather than null.
                            onReceiveValue(
                                data
                                    ?.let { arrayOf(it) }
                                    ?: emptyArray()
                            )
                        } catch (e: Exception) {
                            // Passing null reports the chooser as cancelled to the WebView.
                            onReceiveValue(null)
                        }
                    }
                }
        },
        isDisplayImagePicker = isDisplayImagePicker,
    )
    val webChromeClient = object : AccompanistWebChromeClient() {
        // The request's fileChooserParams are not read, so every file input opens the same image
        // picker.
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>?>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            isDisplayImagePicker.value = true
            cachedFilePathCallback.value = filePathCallback
            // Returning true tells the WebView the app owns the callback and will invoke it later.
            return true
        }
    }
    val webClient = object : AccompanistWebViewClient() {
        // Only adds logging; whether to override is left to the base client's decision.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            AndroidLogger.log("shouldOverrideUrlLoading ${request?.url}")
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    Box(modifier, contentAlignment = Alignment.TopStart) {
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            navigator = webViewNavigator,
            chromeClient = webChromeClient,
            client = webClient,
            onCreated = {
                if (DebugConfiguration.webView.isEnabled) {
                    // This static switch enables debugging for every WebView in the process, not
                    // just this one.
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }
        )

        // Declared after the WebView in the Box, so the loading block is drawn on top of the page.
        if (webViewState.loadingState is LoadingState.Loading) LoadingBlock(Modifier.fillMaxSize())
    }
}
