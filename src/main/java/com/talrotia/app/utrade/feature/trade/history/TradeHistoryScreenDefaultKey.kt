/*
 * Key function that returns null for any item it is given.
 */
package com.talrotia.app.utrade.feature.trade.history

internal object TradeHistoryScreenDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
