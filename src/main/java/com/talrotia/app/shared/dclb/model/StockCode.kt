package com.talrotia.app.shared.dclb.model

import kotlinx.serialization.Serializable

/**
 * A stock with market, type and attribute flags.
 * @property string original code string (e.g. "00700", "AAPL")
 * @property stockMarket market
 * @property stockType type enum
 * @property usIbCode IB symbol, used for US stocks
 * @property isCBBC whether the stock is a CBBC
 * @property isWarrant whether the stock is a warrant
 * @property isInlineWarrant whether the stock is an inline warrant
 * @property isETF whether the stock is an ETF
 * @property isLIP whether the stock is an LIP
 */
@Serializable
data class StockCode(
    val string: String,
    val stockMarket: StockMarket,
    val stockType: StockType = StockType.STOCK,
    val usIbCode: String = "",
) : Comparable<StockCode> {
    /**
     * These flags are computed once from stockType. They are not constructor parameters, so equals
     * and hashCode ignore them, and copy recomputes them from the new stockType.
     */
    val isCBBC: Boolean = stockType == StockType.CBBC
    val isWarrant: Boolean = stockType == StockType.WARRANT
    val isInlineWarrant: Boolean = stockType == StockType.INLINE_WARRANT
    val isETF: Boolean = stockType == StockType.ETF
    val isLIP: Boolean = stockType == StockType.LIP

    /**
     * String in server request format.
     * For HK stocks, remove leading 0 (unless "0" only). e.g. 00700 -> 700
     */
    val stringInServerRequestFormat: String
        get() = when (stockMarket) {
            // All leading zeros are removed, but an all-zero code keeps one "0": "00700" becomes
            // "700", "000" becomes "0".
            StockMarket.HK -> string.replaceFirst(LEADING_ZERO_REGEX, "")
            else -> string
        }

    /**
     * String in gateway request format.
     * Removes leading "US." prefix for US stocks.
     */
    val stringInGatewayRequestFormat: String
        get() = when (stockMarket) {
            StockMarket.US -> string.removePrefix("US.")
            else -> string
        }

    /**
     * Get the string in full format.
     */
    val stringInFullFormat: String
        get() = when (stockMarket) {
            // This when has no else branch, so adding a StockMarket value requires a case here.
            StockMarket.HK -> string.replaceFirst(LEADING_ZERO_REGEX, "")
            StockMarket.SH -> "SH.$string"
            StockMarket.SZ -> "SZ.$string"
            StockMarket.US -> string
        }

    /**
     * String in LabCI server request format; US stocks use the IB code.
     */
    val stringInLabCiServerRequestFormat: String
        get() = when (stockMarket) {
            StockMarket.HK -> string.replaceFirst(LEADING_ZERO_REGEX, "")
            // The US result comes only from usIbCode and ignores string.
            StockMarket.US -> usIbCode
            else -> string
        }

    /**
     * Ordering uses string alone, compared character by character, so "1000" sorts before "999".
     * Codes in different markets with the same string compare as 0.
     */
    override fun compareTo(other: StockCode): Int {
        return string.compareTo(other.string)
    }
}
