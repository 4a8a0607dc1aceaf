/*
 * Holds one category's ask, bid and other turnover figures with counts, VWAP and volume. Its
 * mutable fields let instances be summed in place with +=. The sum can then be divided into a
 * five-day average or overlaid with another instance's non-null fields.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import kotlinx.serialization.Serializable

@Serializable
data class CapitalFlowTurnoverSummaryData(
    val category: CapitalFlowTurnoverSummaryCategory,
    var askCount: Int? = null,
    var askTurnover: Double? = null,
    var bidCount: Int? = null,
    var bidTurnover: Double? = null,
    var otherTurnover: Double? = null,
    var vwap: Double? = null,
    var totalVolume: Double? = null,
) {

    /**
     * A null argument leaves this instance unchanged.
     */
    operator fun plusAssign(other: CapitalFlowTurnoverSummaryData?) {
        other ?: return
        // Each field follows the same null rule. A null here takes the other's value, a null in
        // the other counts as zero, and both null stays null. For example, 3 += null gives 3, and
        // null += 4 gives 4.
        askCount = askCount?.let { it + (other.askCount ?: 0) } ?: other.askCount
        askTurnover = askTurnover?.let { it + (other.askTurnover ?: 0.0) } ?: other.askTurnover
        bidCount = bidCount?.let { it + (other.bidCount ?: 0) } ?: other.bidCount
        bidTurnover = bidTurnover?.let { it + (other.bidTurnover ?: 0.0) } ?: other.bidTurnover
        otherTurnover = otherTurnover?.let { it + (other.otherTurnover ?: 0.0) } ?: other.otherTurnover
        vwap = vwap?.let { it + (other.vwap ?: 0.0) } ?: other.vwap
        totalVolume = totalVolume?.let { it + (other.totalVolume ?: 0.0) } ?: other.totalVolume
    }

    // Larger of the valid bid/ask turnovers, falling back to whichever one is valid, or NaN if neither is.
    fun getMaxTurnover(): Double =
        when {
            bidTurnover != null && !bidTurnover!!.isNaN() && askTurnover != null && !askTurnover!!.isNaN() -> maxOf(bidTurnover!!, askTurnover!!)
            bidTurnover != null && !bidTurnover!!.isNaN() -> bidTurnover!!
            askTurnover != null && !askTurnover!!.isNaN() -> askTurnover!!
            else -> Double.NaN
        }

    /**
     * Divides every field by 5. Integer counts truncate, so an askCount of 12 becomes 2, while
     * Double fields keep the fraction.
     */
    fun asFiveDaysData(): CapitalFlowTurnoverSummaryData? {
        return runCatching {
            CapitalFlowTurnoverSummaryData(
                category = category,
                askCount = askCount?.let { it / 5 },
                askTurnover = askTurnover?.let { it / 5 },
                bidCount = bidCount?.let { it / 5 },
                bidTurnover = bidTurnover?.let { it / 5 },
                otherTurnover = otherTurnover?.let { it / 5 },
                vwap = vwap?.let { it / 5 },
                totalVolume = totalVolume?.let { it / 5 },
            )
        }.getOrNull()
    }

    /**
     * Field by field, the other's non-null value wins, otherwise this one's is kept. A null
     * argument yields a plain copy, and category always comes from the other when one is given.
     */
    fun copyWithNewProperties(other: CapitalFlowTurnoverSummaryData?): CapitalFlowTurnoverSummaryData {
        return CapitalFlowTurnoverSummaryData(
            category = other?.category ?: category,
            askCount = other?.askCount ?: askCount,
            askTurnover = other?.askTurnover ?: askTurnover,
            bidCount = other?.bidCount ?: bidCount,
            bidTurnover = other?.bidTurnover ?: bidTurnover,
            otherTurnover = other?.otherTurnover ?: otherTurnover,
            vwap = other?.vwap ?: vwap,
            totalVolume = other?.totalVolume ?: totalVolume,
        )
    }
}
