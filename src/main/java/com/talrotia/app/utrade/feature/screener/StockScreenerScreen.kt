/*
 * Hosts the stock screener web page inside a Compose screen and connects it to native strategy and
 * watchlist operations. The page calls methods on a JavaScript object registered under the name
 * "App". Each call becomes a StockScreenerActionItem passed to the handler in StockScreenerScreen.
 * Adding or renaming a strategy opens a name-edit dialog, while deleting, updating and adding to
 * the watchlist launch a view-model call on the given coroutine scope. Each successful strategy
 * add, rename, delete or update shows a toast and then calls the page's notice function with a
 * small JSON object. A loading overlay covers the web view while the web view state reports
 * Loading.
 */
package com.talrotia.app.utrade.feature.screener

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.datastore.StockScreenerDataSource
import com.talrotia.app.utrade.datastore.WatchlistDataSource
import com.talrotia.app.utrade.debug.DebugConfiguration
import com.talrotia.app.utrade.feature.quote.QuotationAccessRightRemarkBar
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.getString
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.webview.AccompanistWebViewClient
import com.talrotia.app.utrade.webview.LoadingState
import com.talrotia.app.utrade.webview.WebView
import com.talrotia.app.utrade.webview.WebViewNavigator
import com.talrotia.app.utrade.webview.WebViewState
import dev.icerock.moko.resources.format
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Stock screener Screen
 */
@Composable
fun StockScreenerScreen(
    onBackClick: () -> Unit,
    onLandToQuote: (code: String?) -> Unit,
    webViewState: WebViewState,
    webViewNavigator: WebViewNavigator,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    viewModel: StockScreenerViewModel = hiltViewModel()
) {
    // The context is captured once so the toast calls inside the success and failure callbacks
    // below can use it.
    val context = LocalContext.current
    // The client only logs each URL the page tries to open and leaves the decision to the base
    // class.
    val webViewClient = object : AccompanistWebViewClient() {
        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            AndroidLogger.log("shouldOverrideUrlLoading ${request?.url}", TAG)
            return super.shouldOverrideUrlLoading(webView, request)
        }
    }
    val columnModifier = modifier.background(SR.colors.surface_primary.invoke()).fillMaxSize()

    // Holds the action whose name dialog is showing, and null means no dialog. The code below only
    // stores AddNewStrategy or RenameStrategy here, and confirming or dismissing the dialog clears
    // it back to null.
    var actionItem by remember { mutableStateOf<StockScreenerActionItem?>(null) }
    // Binding to a local val lets the branches smart-cast it and read item.strategyInfo or
    // item.oldName, even after actionItem itself is cleared.
    when (val item = actionItem) {
        is StockScreenerActionItem.AddNewStrategy -> {
            StockScreenerStrategyNameEditDialog(
                onDismissRequest = { actionItem = null },
                onConfirmNewStrategyName = { name ->
                    actionItem = null
                    scope.launch {
                        // The dialog is cleared before this launch, so it closes at once whatever
                        // the outcome. The strategy info still comes from the captured item.
                        viewModel.addNewStrategy(
                            strategyName = name,
                            strategyInfo = item.strategyInfo,
                            onSuccess = {
                                Toast.makeText(
                                    context,
                                    SR.strings.stock_screener_message_successSave.getString(context),
                                    Toast.LENGTH_SHORT
                                ).show()
                                noticeWebView(webViewNavigator, PARAM_NOTICE_SAVE, name)
                            },
                            onFailed = {
                                when (it) {
                                    // A duplicate name is the only failure that shows a message,
                                    // and any other failure on add is silent.
                                    StockScreenerDataSource.StockScreenerDataSourceException.AddStrategyExistName -> {
                                        Toast.makeText(
                                            context,
                                            SR.strings.stock_screener_message_already_exist.getString(
                                                context
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    else -> {}
                                }
                            }
                        )
                    }
                },
                initialName = null
            )
        }

        is StockScreenerActionItem.RenameStrategy -> {
            // A null old name becomes an empty string, which is both the dialog's prefilled text
            // and the key passed to renameStrategy.
            val oldName = item.oldName.orEmpty()
            StockScreenerStrategyNameEditDialog(
                onDismissRequest = { actionItem = null },
                onConfirmNewStrategyName = { name ->
                    actionItem = null
                    scope.launch {
                        // On success the page gets renameNotice with no strategy name, and a
                        // failure shows nothing.
                        viewModel.renameStrategy(
                            oldName = oldName,
                            newName = name,
                            onSuccess = {
                                Toast.makeText(
                                    context,
                                    SR.strings.stock_screener_message_success_edit.getString(context),
                                    Toast.LENGTH_SHORT
                                ).show()
                                noticeWebView(webViewNavigator, PARAM_NOTICE_RENAME)
                            },
                            onFailed = {}
                        )
                    }
                },
                initialName = oldName
            )
        }

        else -> {}
    }

    // The web area takes all leftover height through weight(1f), so the remark bar below keeps its
    // natural height at the bottom.
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Bridge calls from the page run on the WebView's JavaScript bridge thread, so
            // getStrategyJson is called synchronously there, and its string is returned straight
            // to the page.
            StockScreenerWebView(
                onBackClick = onBackClick,
                onLandToQuote = onLandToQuote,
                getStrategyList = { viewModel.getStrategyJson() },
                onPostActionItem = { item ->
                    when (item) {
                        is StockScreenerActionItem.AddNewStrategy -> {
                            // 添加新的策略
                            actionItem = item
                        }

                        is StockScreenerActionItem.AddToWatchlist -> {
                            // Watchlist additions skip the dialog and go straight to the helper,
                            // which shows its own result toasts.
                            onAddToWatchlist(scope, viewModel, context, item.codes)
                        }

                        is StockScreenerActionItem.RemoveStrategy -> {
                            // 删除策略
                            scope.launch {
                                // On success the page gets deleteNotice with no strategy name, and
                                // neither failure branch shows a message.
                                viewModel.removeStrategy(
                                    strategyName = item.strategyName,
                                    onSuccess = {
                                        Toast.makeText(
                                            context,
                                            SR.strings.stock_screener_message_suceess_delete.getString(
                                                context
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        noticeWebView(webViewNavigator, PARAM_NOTICE_DELETE)
                                    },
                                    onFailed = { throwable ->
                                        when (throwable) {
                                            StockScreenerDataSource.StockScreenerDataSourceException.RemoveStrategyStrategyNotFound -> {
                                            }

                                            else -> {}
                                        }
                                    }
                                )
                            }
                        }

                        is StockScreenerActionItem.RenameStrategy -> {
                            // 弹窗编辑新名称
                            actionItem = item
                        }

                        is StockScreenerActionItem.UpdateExistingStrategyInfo -> {
                            // An existing strategy is saved without a dialog, under the name the
                            // page supplied.
                            scope.launch {
                                // The success notice is saveNotice, like a new strategy, but
                                // without the strategy name that the add path sends.
                                viewModel.updateStrategy(
                                    strategyName = item.strategyName,
                                    strategyInfo = item.newStrategyInfo,
                                    onSuccess = {
                                        Toast.makeText(
                                            context,
                                            SR.strings.stock_screener_message_success_edit.getString(
                                                context
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        noticeWebView(webViewNavigator, PARAM_NOTICE_SAVE)
                                    },
                                    onFailed = {

                                    }
                                )
                            }
                        }
                    }
                },
                webViewState = webViewState,
                webViewNavigator = webViewNavigator,
                webViewClient = webViewClient
            )

            // This is drawn after the web view inside the same Box, so it sits on top of the page
            // only while loading is in progress.
            if (webViewState.loadingState is LoadingState.Loading) {
                LoadingBlock(Modifier.fillMaxSize())
            }
        }

        // The bar's text comes from the RTSS stock screener remark.
        QuotationAccessRightRemarkBar(QuotationAccessRightRemark.StockScreener.RTSS.stringDesc.getString())
    }
}

/**
 * Runs addToWatchlist on the given scope and turns the result into exactly one toast at most:
 * success, capacity, duplicate code or a generic message.
 */
private fun onAddToWatchlist(
    scope: CoroutineScope,
    model: StockScreenerViewModel,
    context: Context,
    codes: List<String>
) {
    scope.launch {
        // The two exception types handled below show their own message, cancellation is rethrown
        // and any other failure shows its message.
        val result = runCatching {
            // runCatching also catches CancellationException, so that case is rethrown further
            // down to keep coroutine cancellation working.
            model.addToWatchlist(codes)
        }

        // The success toast uses the resource-id overload of makeText, so Android resolves the
        // string.
        if (result.isSuccess) {
            Toast.makeText(
                context,
                SR.strings.stock_screener_watchlist_added_successfully.resourceId,
                Toast.LENGTH_SHORT
            ).show()
        }

        result.exceptionOrNull()?.let { throwable ->
            when (throwable) {
                is WatchlistDataSource.WatchlistOperationException.WatchlistCapacityOverflowException -> {
                    // The literal 50 is filled into the message's format placeholder before it is
                    // turned into a string with the context.
                    Toast.makeText(
                        context,
                        SR.strings.stock_screener_message_watchlist_max50.format(50).toString(
                            context
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is WatchlistDataSource.WatchlistOperationException.StockCodeExistedException -> {
                    Toast.makeText(
                        context,
                        SR.strings.stock_screener_watchlist_already_has.resourceId,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is CancellationException -> throw throwable

                else -> throwable.localizedMessage?.let {
                    // Any other failure shows its localized message, and if that message is null
                    // no toast appears.
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/**
 * Builds a JSON object and runs the page's global notice function with it. For example, saving "A"
 * runs notice({"opr":"saveNotice","strategy_name":"A"}). Encoding through Json escapes quotes in
 * the name, so the argument stays a valid JavaScript object literal.
 */
private fun noticeWebView(
    navigator: WebViewNavigator,
    opr: String,
    strategyName: String? = null
) {
    val params = buildMap {
        put(KEY_NOTICE_OPR, JsonPrimitive(opr))
        // A null or empty name leaves the key out, so a delete produces
        // notice({"opr":"deleteNotice"}).
        strategyName?.let { name -> name.ifEmpty { null }?.let { put(KEY_NOTICE_STRATEGY_NAME, JsonPrimitive(it)) } }
    }
    val jsonObject = JsonObject(params)
    // The script is logged as it is built and then handed to the navigator for evaluation in the
    // loaded page.
    navigator.evaluateJavascript(
        "notice(${Json.encodeToString(JsonObject.serializer(), jsonObject)})"
            .also { AndroidLogger.log("noticeWebView $it", TAG) }
    )
}

/**
 * Creates the web view and registers the bridge that turns page calls into action items or
 * navigation callbacks.
 */
@Composable
private fun StockScreenerWebView(
    onBackClick: () -> Unit,
    onLandToQuote: (code: String?) -> Unit,
    getStrategyList: () -> String,
    onPostActionItem: (StockScreenerActionItem) -> Unit,
    modifier: Modifier = Modifier,
    webViewState: WebViewState,
    webViewNavigator: WebViewNavigator,
    webViewClient: AccompanistWebViewClient
) {
    // Remote debugging is a process-wide static switch, and it is turned on only when the debug
    // configuration enables it for web views.
    val handlerOnCreated: (WebView) -> Unit = {
        if (DebugConfiguration.webView.isEnabled) {
            WebView.setWebContentsDebuggingEnabled(true) // Enable debugging WebView
        }
    }
    // Pages reach this object as App. Only methods marked @JavascriptInterface can be called from
    // script.
    val handlerOnAddJsInterface: (WebView) -> Unit = {
        it.addJavascriptInterface(object : StockScreenerJavascriptInterface {
            @JavascriptInterface
            override fun getStrategyList(): String {
                // Returns the strategy list string unchanged to the page, after logging it.
                val items = getStrategyList()
                AndroidLogger.log("getStrategyList($items)", TAG)
                return items
            }

            @JavascriptInterface
            override fun renameStrategy(oldName: String?) {
                AndroidLogger.log("renameStrategy(oldName = $oldName)", TAG)
                // oldName may be null here, and the screen turns null into an empty string.
                onPostActionItem(StockScreenerActionItem.RenameStrategy(oldName = oldName))
            }

            @JavascriptInterface
            override fun addOrUpdateStInfo(strategyName: String?, strategyInfo: String?) {
                AndroidLogger.log(
                    "addOrUpdateStInfo(strategyName = $strategyName, strategyInfo = $strategyInfo)",
                    TAG
                )
                // A null or empty name means a new strategy and leads to the naming dialog. Any
                // other name updates that strategy directly.
                if (strategyName.isNullOrEmpty()) {
                    onPostActionItem(StockScreenerActionItem.AddNewStrategy(strategyInfo = strategyInfo))
                } else {
                    onPostActionItem(
                        StockScreenerActionItem.UpdateExistingStrategyInfo(
                            strategyName,
                            newStrategyInfo = strategyInfo
                        )
                    )
                }
            }

            @JavascriptInterface
            override fun deleteStrategy(strategyName: String?) {
                AndroidLogger.log("deleteStrategy(strategyName = $strategyName)", TAG)
                onPostActionItem(StockScreenerActionItem.RemoveStrategy(strategyName))
            }

            @JavascriptInterface
            override fun addToWatchList(codesStr: String?) {
                AndroidLogger.log("addToWatchList(codesStr = $codesStr)", TAG)

                // Nothing is posted for a null or empty string.
                if (codesStr.isNullOrEmpty()) {
                    return
                }

                // Each comma-separated piece is kept only if it parses as an Int, and it is then
                // re-stringified. For example, "00700,abc,5" becomes ["700","5"]. If no piece
                // parses, an empty list is still posted.
                val codes = codesStr.split(",").mapNotNull { code ->
                    code.toIntOrNull()?.toString()
                }
                onPostActionItem(StockScreenerActionItem.AddToWatchlist(codes))
            }

            @JavascriptInterface
            override fun jumpToQuote(codeStr: String?) {
                AndroidLogger.log("jumpToQuote(codeStr = $codeStr)", TAG)
                // The raw code string is passed on unchecked and may be null.
                onLandToQuote(codeStr)
            }

            @JavascriptInterface
            override fun back() {
                AndroidLogger.log("back()", TAG)
                // The page's back request goes to the same callback as the screen's own back
                // action.
                onBackClick()
            }

            @JavascriptInterface
            override fun showSorting(param: String?) {
                AndroidLogger.log("showSorting(param = $param)", TAG)
            }

            @JavascriptInterface
            override fun setSortParam(param: String?) {
                AndroidLogger.log("setSortParam(param = $param)", TAG)
            }
        }, "App")
    }

    // onCreated gets the new WebView instance and runs the debugging switch first, then registers
    // the bridge.
    WebView(
        state = webViewState,
        modifier = modifier.fillMaxSize(),
        captureBackPresses = false,
        navigator = webViewNavigator,
        onCreated = {
            handlerOnCreated(it)
            handlerOnAddJsInterface(it)
        },
        client = webViewClient
    )
}

/**
 * Tag shared by every log call in this file.
 */
private const val TAG = "StockScreenerScreen"
/**
 * Keys and operation values of the JSON object sent by noticeWebView.
 */
private const val KEY_NOTICE_OPR = "opr"
private const val KEY_NOTICE_STRATEGY_NAME = "strategy_name"
private const val PARAM_NOTICE_SAVE = "saveNotice"
private const val PARAM_NOTICE_DELETE = "deleteNotice"
private const val PARAM_NOTICE_RENAME = "renameNotice"
