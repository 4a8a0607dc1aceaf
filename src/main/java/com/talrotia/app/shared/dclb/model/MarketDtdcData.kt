/*
 * Holds one stock's quote figures. The fields are vars, so updateWith changes them in place.
 */
package com.talrotia.app.shared.dclb.model

data class MarketDtdcData(
    val stockCode: StockCode,
    var name: String? = null,
    var nominal: Double? = null,
    var percentChange: Double? = null,
    var change: Double? = null,
    var close: Double? = null,
    var percentPremium: Double? = null,
)
