/*
 * Mutable turnover snapshot for one code, which updateWith merges in place.
 */
package com.talrotia.app.shared.dclb.model

open class MarketTurnoverData(
    var code: String,
    var turnover: Double?,
    val underlyingWarrantTurnover: UnderlyingTurnover,
    val underlyingCBBCTurnover: UnderlyingTurnover,
)
