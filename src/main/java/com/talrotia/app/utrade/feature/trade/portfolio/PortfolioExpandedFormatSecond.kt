/*
 * Formats expanded-row values: dash for NaN, comma-grouped below 10,000, and null otherwise.
 */
package com.talrotia.app.utrade.feature.trade.portfolio

import com.talrotia.app.utrade.util.DFORMAT_COMMA

internal object PortfolioExpandedFormatSecond : (Double) -> String? {
    override fun invoke(dec: Double) = when {
        dec.isNaN() -> "-"
        dec == 0.0 -> "0"
        // Negative numbers also take this branch, since only the upper bound is checked.
        dec < 10_000.0 -> DFORMAT_COMMA.format(dec)
        else -> null
    }
}
