package com.talrotia.app.utrade.feature.trade.portfolio

import com.talrotia.app.utrade.util.DFORMAT_COMMA

/**
 * Formats a value for the expanded portfolio row. Returns null for values of 10,000 and above.
 */
internal object PortfolioExpandedFormatFirst : (Double) -> String? {
    /**
     * NaN shows "-" and zero shows a bare "0". Negative values always take the comma format.
     */
    override fun invoke(dec: Double) = when {
        dec.isNaN() -> "-"
        dec == 0.0 -> "0"
        dec < 10_000.0 -> DFORMAT_COMMA.format(dec)
        else -> null
    }
}
