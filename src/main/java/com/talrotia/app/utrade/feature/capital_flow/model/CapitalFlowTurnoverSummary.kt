/*
 * Parses a turnover summary string into per-category entries and aggregates their bid and ask
 * turnover into totals and percentage splits. The string is split on "$" into "key:values"
 * entries, each entry is parsed on its own, and the first entry per category is kept in its own
 * slot. The totals and ratios read only summaryDataList, which excludes aData.
 * copyWithNewProperties merges two summaries slot by slot.
 */
package com.talrotia.app.utrade.feature.capital_flow.model

import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
data class CapitalFlowTurnoverSummary(
    val gData: CapitalFlowTurnoverSummaryData? = null,
    val xData: CapitalFlowTurnoverSummaryData? = null,
    val lData: CapitalFlowTurnoverSummaryData? = null,
    val mData: CapitalFlowTurnoverSummaryData? = null,
    val sData: CapitalFlowTurnoverSummaryData? = null,
    val aData: CapitalFlowTurnoverSummaryData? = null,
) {
    /**
     * Built once when the object is constructed, not on each read, and leaves out aData, so A
     * never counts toward totals, max or ratios.
     */
    val summaryDataList: List<CapitalFlowTurnoverSummaryData> = listOfNotNull(gData, xData, lData, mData, sData)

    /**
     * A null bidTurnover counts as 0.0 and an empty list sums to 0.0; the result is null only if
     * the summing throws.
     */
    val totalBidTurnover get() = runCatching { summaryDataList.sumOf { it.bidTurnover ?: 0.0 } }.getOrNull()

    val totalAskTurnover get() = runCatching { summaryDataList.sumOf { it.askTurnover ?: 0.0 } }.getOrNull()

    /**
     * Unlike the two totals, this never returns null, because a missing total is treated as 0.0.
     */
    val totalTurnover get() = (totalBidTurnover ?: 0.0) + (totalAskTurnover ?: 0.0)

    /**
     * NaN results from entries are skipped; if none remain, the result is NaN rather than null.
     */
    val maxTurnover get() = summaryDataList.mapNotNull { it.getMaxTurnover().takeIf { !it.isNaN() } }.maxOrNull() ?: Double.NaN

    /**
     * 買入/賣出 比例 - 總買入成交金額 (比例)
     *  - 不包括 A 資料
     *  - 總買入 / (總買入 + 總賣出)
     */
    val bidRatio
        get() = runCatching {
            val sumBidTurnover = totalBidTurnover ?: 0.0
            val sumAskTurnover = totalAskTurnover ?: 0.0
            // With both totals at zero, the thrown exception makes the getter return null instead
            // of dividing by zero.
            if (sumBidTurnover == 0.0 && sumAskTurnover == 0.0) throw Exception("invalid data")

            val sumTurnover = sumBidTurnover + sumAskTurnover
            // A percentage from 0 to 100, for example bid 3 and ask 1 give 75.0.
            val bidRatio: Double = (sumBidTurnover.times(100).div(sumTurnover))
            bidRatio
        }.getOrNull()

    /**
     * 買入/賣出 比例 (0~1%, 或 99~100%)
     * bidRatio 不足1%，進位至 1%; 賣出 (AskRatio) 不足 1%, 進位至 1%。(亦即是, 買入 1 ~ 99%).
     */
    val displayBidAskRatio get(): Pair<Int?, Int?> {
        return runCatching {
            val sumBidTurnover = totalBidTurnover ?: 0.0
            val sumAskTurnover = totalAskTurnover ?: 0.0
            if (sumBidTurnover == 0.0 && sumAskTurnover == 0.0) throw Exception("invalid data")

            val sumTurnover = sumBidTurnover + sumAskTurnover
            val bidRatio = sumBidTurnover.times(100).div(sumTurnover)
            var roundedBidRatio = bidRatio.roundToInt()
            val askRatio = sumAskTurnover.times(100).div(sumTurnover)
            // Bid 0.3 and ask 99.7 would round to 0, so they are forced to 1 and 99; a bid ratio
            // of exactly 0 is not forced and gives 0 and 100.
            if (bidRatio > 0 && bidRatio <= 1) {
                roundedBidRatio = 1
            } else if (askRatio > 0 && askRatio <= 1) {
                roundedBidRatio = 99
            }
            // The ask share is derived from the rounded bid share, so the pair always adds up to
            // 100.
            val roundedAskRatio = 100 - roundedBidRatio

            Pair<Int?, Int?>(roundedBidRatio, roundedAskRatio)
        }.getOrNull() ?: Pair(null, null)
    }

    /**
     * When this summary has no entry for a category, the entry from other is used; otherwise the
     * entry's own copyWithNewProperties decides the merge.
     */
    fun copyWithNewProperties(other: CapitalFlowTurnoverSummary?) =
        CapitalFlowTurnoverSummary(
            gData = gData?.copyWithNewProperties(other?.gData) ?: other?.gData,
            xData = xData?.copyWithNewProperties(other?.xData) ?: other?.xData,
            lData = lData?.copyWithNewProperties(other?.lData) ?: other?.lData,
            mData = mData?.copyWithNewProperties(other?.mData) ?: other?.mData,
            sData = sData?.copyWithNewProperties(other?.sData) ?: other?.sData,
            aData = aData?.copyWithNewProperties(other?.aData) ?: other?.aData
        )

    companion object {
        fun from(dataList: List<CapitalFlowTurnoverSummaryData>) =
            CapitalFlowTurnoverSummary(
                gData = dataList.firstOrNull { it.category == CapitalFlowTurnoverSummaryCategory.G },
                xData = dataList.firstOrNull { it.category == CapitalFlowTurnoverSummaryCategory.X },
                lData = dataList.firstOrNull { it.category == CapitalFlowTurnoverSummaryCategory.L },
                mData = dataList.firstOrNull { it.category == CapitalFlowTurnoverSummaryCategory.M },
                sData = dataList.firstOrNull { it.category == CapitalFlowTurnoverSummaryCategory.S },
                aData = dataList.firstOrNull { it.category == CapitalFlowTurnoverSummaryCategory.A }
            )
    }
}

/**
 * Malformed entries are dropped one by one, and any other failure gives an empty summary instead
 * of an exception.
 */
fun String.toCapitalFlowTurnoverSummary(): CapitalFlowTurnoverSummary = runCatching {
    split("$")
        .mapNotNull { it.toCapitalFlowTurnoverSummaryEntry() }
        .let(CapitalFlowTurnoverSummary::from)
}.getOrElse { CapitalFlowTurnoverSummary() }

private fun String.toCapitalFlowTurnoverSummaryEntry(): CapitalFlowTurnoverSummaryData? = runCatching {
    // The limit of 2 means only the first ":" separates the key, so the values part may itself
    // contain ":".
    val split = split(":", limit = 2)
    if (split.size != 2) throw Exception("invalid response")
    // An unknown or missing key drops the whole entry.
    val category = CapitalFlowTurnoverSummaryCategory.fromKey(split.firstOrNull()) ?: throw Exception("invalid key")
    val values = split.lastOrNull()?.split("|") ?: throw Exception("invalid values")

    // Missing or non-numeric fields become null without dropping the entry, so "<key>:10|2.5"
    // gives ask count 10, ask turnover 2.5, and the rest null.
    CapitalFlowTurnoverSummaryData(
        category = category,
        askCount = values.getOrNull(0)?.toIntOrNull(),
        askTurnover = values.getOrNull(1)?.toDoubleOrNull(),
        bidCount = values.getOrNull(2)?.toIntOrNull(),
        bidTurnover = values.getOrNull(3)?.toDoubleOrNull(),
        otherTurnover = values.getOrNull(4)?.toDoubleOrNull()
    )
}.getOrNull()
