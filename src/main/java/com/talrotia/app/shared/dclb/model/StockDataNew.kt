/*
 * Holds one stock's quote snapshot as mutable nullable fields around a fixed stock code, where
 * null means no value was supplied. Callers fill or change fields in place, and copy gives an
 * independent snapshot.
 */
package com.talrotia.app.shared.dclb.model

open class StockDataNew(
    val stockCode: StockCode,

    var name: String? = null,
    var nominal: Double? = null,
    var close: Double? = null,
    var percentChange: Double? = null,
    var change: Double? = null,
    var high: Double? = null,
    var low: Double? = null,
    var w52High: Double? = null,
    var w52Low: Double? = null,
    var mthHigh: Double? = null,
    var mthLow: Double? = null,
    var turnover: Double? = null,
    var isSuspended: Boolean? = null,
    var isVcmStatusOn: Boolean? = null,
    var eventStatus: String? = null,
    var isListedToday: Boolean? = null,
    var isFinStatus: Boolean? = null,
) {
    /**
     * Always builds a plain StockDataNew, even when called on a subclass, so subclass state is not
     * carried over.
     */
    fun copy(): StockDataNew {
        return StockDataNew(
            stockCode, name, nominal, close, percentChange, change, high, low, w52High, w52Low,
            mthHigh, mthLow, turnover, isSuspended, isVcmStatusOn, eventStatus, isListedToday, isFinStatus
        )
    }

    /**
     * Prints only the code, name and nominal. Two snapshots that differ in other fields print the
     * same.
     */
    override fun toString(): String {
        return "StockDataNew($stockCode: $name, $nominal)"
    }
}
