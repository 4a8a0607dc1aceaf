/*
 * Wraps the platform WebView in Compose and keeps data flowing both ways through snapshot state.
 * The AndroidView factory builds the view and stores it in WebViewState.webView. That write
 * recomposes, and two effects then start: one loads what WebViewState.content holds and loads
 * again on each change, and the other runs the calls queued on WebViewNavigator through a shared
 * flow. The installed clients write loading state, title, icon, URL, errors and history flags back
 * into the state and the navigator, and these must be assigned to the clients before the view
 * exists.
 */
package com.talrotia.app.utrade.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import android.webkit.WebView as AndroidWebView

/**
 * A Compose wrapper of the platform WebView: it shows [state]'s content, reports loading, title
 * and history back into [state] and [navigator], and (with [captureBackPresses]) takes system back
 * presses while the page can go back.
 *
 * @param onCreated called once the view exists, before anything loads: the place for settings
 * and JavaScript interfaces.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (AndroidWebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    // Null on the first composition. The factory's write to state.webView is snapshot state, so
    // composition runs again with the view and the effects below start.
    val webView = state.webView

    // Enabled only while the last history update reported a back entry; otherwise the press goes
    // to the next handler.
    BackHandler(captureBackPresses && navigator.canGoBack) {
        webView?.goBack()
    }

    webView?.let { view ->
        LaunchedEffect(view, state) {
            // snapshotFlow emits the current content at once and then only when it changes by
            // equality. Setting Url("a") while Url("a") is shown loads nothing, but a new Post
            // always loads because Post compares by identity.
            snapshotFlow { state.content }.collect { content ->
                when (content) {
                    is WebContent.Url -> view.loadUrl(content.url, content.additionalHttpHeaders)
                    is WebContent.Data -> view.loadDataWithBaseURL(
                        content.baseUrl, content.data, content.mimeType, content.encoding, content.historyUrl
                    )
                    is WebContent.Post -> view.postUrl(content.url, content.postData)
                    is WebContent.NavigatorOnly -> Unit
                }
            }
        }
        // After the state's content, so a page the navigator loaded before the view existed (its
        // replayed last event) is not covered by that content.
        LaunchedEffect(view, navigator) {
            // Suspends until the effect is cancelled, which happens when the view or the navigator
            // changes or the WebView leaves composition.
            with(navigator) { view.handleNavigationEvents() }
        }
    }

    // Assigned on every composition, before the factory below runs, so the clients' lateinit
    // fields are set before the view can call them.
    client.state = state
    client.navigator = navigator
    chromeClient.state = state

    AndroidView(
        factory = { context ->
            AndroidWebView(context).apply {
                // The clients are installed after this call, so any client set here is replaced by
                // client and chromeClient.
                onCreated(this)
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                state.viewState?.let { restoreState(it) }
                webChromeClient = chromeClient
                webViewClient = client
            }.also { state.webView = it }
        },
        modifier = modifier,
    )
}

/** What a [WebViewState] shows. NavigatorOnly leaves loading to the [WebViewNavigator]. */
sealed class WebContent {
    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String? = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()

    /**
     * Not a data class, so two Post values with the same bytes are still unequal, and the content
     * effect loads each new one.
     */
    class Post(
        val url: String,
        val postData: ByteArray,
    ) : WebContent()

    data object NavigatorOnly : WebContent()
}

/** Whether the page is loading, and how far (0 to 1). */
sealed class LoadingState {
    data object Initializing : LoadingState()
    /**
     * Set from onProgressChanged as newProgress / 100, so 45 gives 0.45; onPageStarted sets it to
     * 0.
     */
    data class Loading(val progress: Float) : LoadingState()
    data object Finished : LoadingState()
}

/** An error of the current main-frame request. */
data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError,
)

/** The content to show and what the page reports back: loading, title, last URL, errors. */
@Stable
class WebViewState(webContent: WebContent) {
    /**
     * The URL passed to the latest onPageStarted; null until a page starts.
     */
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set

    var content: WebContent by mutableStateOf(webContent)

    /**
     * Initializing until the first onPageStarted, so isLoading is already true before any page
     * starts.
     */
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set

    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished

    var pageTitle: String? by mutableStateOf(null)
        internal set

    var pageIcon: Bitmap? by mutableStateOf(null)
        internal set

    /**
     * Holds only main-frame errors, or errors without a request, and is cleared on each page
     * start, so it covers the page now loading.
     */
    val errorsForCurrentRequest: MutableList<WebViewError> = mutableStateListOf()

    /** The saved view state to restore into a new view (see WebStateSaver). */
    internal var viewState: Bundle? = null

    internal var webView by mutableStateOf<AndroidWebView?>(null)
}

/** Drives a [WebView] from outside: loads, reloads, history, JavaScript. */
@Stable
class WebViewNavigator(private val coroutineScope: CoroutineScope) {
    private sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object Forward : NavigationEvent
        data object Reload : NavigationEvent
        data object StopLoading : NavigationEvent
        data class LoadUrl(val url: String, val additionalHttpHeaders: Map<String, String>) : NavigationEvent
        data class LoadHtml(
            val html: String,
            val baseUrl: String?,
            val mimeType: String?,
            val encoding: String?,
            val historyUrl: String?,
        ) : NavigationEvent
        /**
         * The callback gets the script's result string from the platform; a null callback ignores
         * it.
         */
        data class EvaluateJavascript(val script: String, val callback: ((String) -> Unit)?) : NavigationEvent
    }

    /**
     * replay = 1 keeps the last event, so a call made before the view exists runs once the effect
     * starts collecting. A collector that starts later, for example after the view is recreated,
     * receives that last event again.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(replay = 1)

    /**
     * Returns Nothing because collecting a shared flow never completes; it ends only by
     * cancellation.
     */
    internal suspend fun AndroidWebView.handleNavigationEvents(): Nothing =
        navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> goBack()
                NavigationEvent.Forward -> goForward()
                NavigationEvent.Reload -> reload()
                NavigationEvent.StopLoading -> stopLoading()
                is NavigationEvent.LoadUrl -> loadUrl(event.url, event.additionalHttpHeaders)
                is NavigationEvent.LoadHtml -> loadDataWithBaseURL(
                    event.baseUrl, event.html, event.mimeType, event.encoding, event.historyUrl
                )
                is NavigationEvent.EvaluateJavascript -> evaluateJavascript(event.script) { event.callback?.invoke(it) }
            }
        }

    /**
     * Updated from the view in doUpdateVisitedHistory; it decides whether the WebView takes back
     * presses.
     */
    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) =
        send(NavigationEvent.LoadUrl(url, additionalHttpHeaders))

    fun loadHtml(
        html: String,
        baseUrl: String? = null,
        mimeType: String? = null,
        encoding: String? = "utf-8",
        historyUrl: String? = null,
    ) = send(NavigationEvent.LoadHtml(html, baseUrl, mimeType, encoding, historyUrl))

    fun evaluateJavascript(script: String, callback: ((String) -> Unit)? = null) =
        send(NavigationEvent.EvaluateJavascript(script, callback))

    fun navigateBack() = send(NavigationEvent.Back)

    fun navigateForward() = send(NavigationEvent.Forward)

    fun reload() = send(NavigationEvent.Reload)

    fun stopLoading() = send(NavigationEvent.StopLoading)

    private fun send(event: NavigationEvent) {
        // Emits in a coroutine of the given scope so callers need not suspend; events sent after
        // that scope is cancelled are never emitted.
        coroutineScope.launch { navigationEvents.emit(event) }
    }
}

/**
 * Keyed on the scope: a different scope gives a new navigator with an empty replay cache.
 */
@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): WebViewNavigator = remember(coroutineScope) { WebViewNavigator(coroutineScope) }

/**
 * The WebViewClient the [WebView] installs: it keeps [state] and [navigator] up to date. Extend it
 * and call super to add behaviour.
 */
open class AccompanistWebViewClient : WebViewClient() {
    /**
     * Set by WebView before the view is built; a callback that reaches this client before then
     * throws UninitializedPropertyAccessException.
     */
    open lateinit var state: WebViewState
        internal set
    open lateinit var navigator: WebViewNavigator
        internal set

    override fun onPageStarted(view: AndroidWebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A new page starts at zero progress with no errors, title or icon, so values from the
        // previous page do not carry over.
        state.loadingState = LoadingState.Loading(0.0f)
        state.errorsForCurrentRequest.clear()
        state.pageTitle = null
        state.pageIcon = null
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: AndroidWebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: AndroidWebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Read back from the view after each history change, so the back handler and callers see
        // current values.
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    override fun onReceivedError(view: AndroidWebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // request?.isForMainFrame != false keeps errors whose request is null or is for the main
        // frame; a failed subresource (isForMainFrame false) is not listed.
        if (error != null && request?.isForMainFrame != false) state.errorsForCurrentRequest.add(WebViewError(request, error))
    }
}

/** The WebChromeClient the [WebView] installs: it reports progress, title and icon to [state]. */
open class AccompanistWebChromeClient : WebChromeClient() {
    open lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: AndroidWebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onReceivedIcon(view: AndroidWebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.pageIcon = icon
    }

    override fun onProgressChanged(view: AndroidWebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress reports that arrive after onPageFinished are ignored, so a late one cannot turn
        // Finished back into Loading; the next onPageStarted resets it.
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}
