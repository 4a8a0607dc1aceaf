package com.talrotia.app.utrade.feature.screener

/**
 * Calls the screener page makes into the app. Nullable parameters accept missing script arguments.
 */
interface StockScreenerJavascriptInterface {
    fun getStrategyList(): String
    fun renameStrategy(oldName: String?)
    fun addOrUpdateStInfo(strategyName: String?, strategyInfo: String?)
    fun deleteStrategy(strategyName: String?)
    fun addToWatchList(codesStr: String?)
    fun jumpToQuote(codeStr: String?)
    fun back()
    fun showSorting(param: String?)
    fun setSortParam(param: String?)
}
