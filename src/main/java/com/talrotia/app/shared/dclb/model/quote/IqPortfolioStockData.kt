/*
 * Holds one stock's quote figures, its status flags and the user's holding size, average price and
 * fee, keyed by stock code.
 */
package com.talrotia.app.shared.dclb.model.quote

import com.talrotia.app.shared.dclb.model.StockCode

/**
 * Only stockCode is required; every other property defaults to null, and data-class equality and
 * hashing compare all of them.
 */
data class IqPortfolioStockData(
    var stockCode: StockCode,
    var name: String? = null,
    var nominal: Double? = null,
    var percentChange: Double? = null,
    var change: Double? = null,
    var high: Double? = null,
    var low: Double? = null,
    var w52High: Double? = null,
    var w52Low: Double? = null,
    var mthHigh: Double? = null,
    var mthLow: Double? = null,
    var isSuspended: Boolean? = null,
    var isVcmStatusOn: Boolean? = null,
    var eventStatus: String? = null,
    var isListedToday: Boolean? = null,
    var isFinStatus: Boolean? = null,
    var holdingShares: Double? = null,
    var avgPrice: Double? = null,
    var handlingFee: Double? = null,
)
