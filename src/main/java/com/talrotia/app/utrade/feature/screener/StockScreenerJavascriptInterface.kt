/*
 * Lists the calls a WebView page can make into the screener once an implementation is registered
 * with addJavascriptInterface; page script can reach only members marked @JavascriptInterface.
 */
package com.talrotia.app.utrade.feature.screener

import android.webkit.JavascriptInterface

interface StockScreenerJavascriptInterface {
    /**
     * This is the only method that returns a value to the page script.
     */
    @JavascriptInterface
    fun getStrategyList(): String

    @JavascriptInterface
    fun addOrUpdateStInfo(strategyName: String?, strategyInfo: String?)

    @JavascriptInterface
    fun renameStrategy(oldName: String?)

    @JavascriptInterface
    fun deleteStrategy(strategyName: String?)

    @JavascriptInterface
    fun addToWatchList(codesStr: String?)

    @JavascriptInterface
    fun jumpToQuote(codeStr: String?)

    @JavascriptInterface
    fun setSortParam(param: String?)

    @JavascriptInterface
    fun showSorting(param: String?)

    @JavascriptInterface
    fun back()
}
