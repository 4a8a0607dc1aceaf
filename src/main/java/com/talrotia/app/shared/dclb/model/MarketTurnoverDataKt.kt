/*
 * Builds MarketTurnoverData from a field-keyed map and patches an existing instance with newer
 * data. Only non-null incoming values overwrite stored ones, so partial updates keep earlier
 * numbers.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.dclb.util.toDclFieldKey

/**
 * Returns null only when field "1" is not a String. The turnover must already be a Double, so an
 * Int value yields null. A missing or non-map nested field passes null to UnderlyingTurnover.
 */
fun Map<String, Any?>.toMarketTurnoverData(): MarketTurnoverData? {
    return MarketTurnoverData(
        code = this[toDclFieldKey("1")] as? String ?: return null,
        turnover = this[toDclFieldKey("37")] as? Double,
        underlyingWarrantTurnover = this[toDclFieldKey("94")].let { it as? Map<*, *> }.run { UnderlyingTurnover(this) },
        underlyingCBBCTurnover = this[toDclFieldKey("93")].let { it as? Map<*, *> }.run { UnderlyingTurnover(this) },
    )
}

fun <T : MarketTurnoverData> T.updateWith(other: MarketTurnoverData?): T {
    if (other == null) return this
    if (this.code != other.code) return this

    this.code = other.code
    // Example: a stored turnover of 100 stays 100 when the incoming value is null, and an incoming
    // 120 replaces it. Nothing here can reset a field to null.
    other.turnover?.let { this.turnover = it }

    // The nested turnover objects are mutated in place, not replaced.
    other.underlyingWarrantTurnover.allTurnover?.let { this.underlyingWarrantTurnover.allTurnover = it }
    other.underlyingWarrantTurnover.bullTurnover?.let { this.underlyingWarrantTurnover.bullTurnover = it }
    other.underlyingWarrantTurnover.bullPercent?.let { this.underlyingWarrantTurnover.bullPercent = it }
    other.underlyingWarrantTurnover.bearTurnover?.let { this.underlyingWarrantTurnover.bearTurnover = it }
    other.underlyingWarrantTurnover.bearPercent?.let { this.underlyingWarrantTurnover.bearPercent = it }

    other.underlyingCBBCTurnover.allTurnover?.let { this.underlyingCBBCTurnover.allTurnover = it }
    other.underlyingCBBCTurnover.bullTurnover?.let { this.underlyingCBBCTurnover.bullTurnover = it }
    other.underlyingCBBCTurnover.bullPercent?.let { this.underlyingCBBCTurnover.bullPercent = it }
    other.underlyingCBBCTurnover.bearTurnover?.let { this.underlyingCBBCTurnover.bearTurnover = it }
    other.underlyingCBBCTurnover.bearPercent?.let { this.underlyingCBBCTurnover.bearPercent = it }

    return this
}
