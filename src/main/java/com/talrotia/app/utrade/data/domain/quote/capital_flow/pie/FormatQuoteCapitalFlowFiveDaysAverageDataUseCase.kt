/*
 * Builds five-day capital flow figures from raw string rows, which are parsed into a turnover
 * summary with a limit of 5. One pass over the parsed entries adds up every category's data, sums
 * bid and ask turnover of the A category, and tracks the net inflow of the entries that share the
 * first entry's timestamp. The bid minus ask total divided by 5 becomes dayFiveVwap, the
 * first-timestamp net inflow becomes lastDayTurnover, and each category total is converted with
 * asFiveDaysData.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.pie

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.toCapitalFlowFullTurnoverSummary
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummary
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummaryCategory
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverSummaryData

import javax.inject.Inject

class FormatQuoteCapitalFlowFiveDaysAverageDataUseCase @Inject constructor() {
    operator fun invoke(stockCode: StockCode, dataList: List<String>): CapitalFlowFiveDaysAverageData {
        val summary = dataList.toCapitalFlowFullTurnoverSummary(stockCode, limit = 5)

        val gDataSum = CapitalFlowTurnoverSummaryData(category = CapitalFlowTurnoverSummaryCategory.G)
        val xDataSum = CapitalFlowTurnoverSummaryData(category = CapitalFlowTurnoverSummaryCategory.X)
        val lDataSum = CapitalFlowTurnoverSummaryData(category = CapitalFlowTurnoverSummaryCategory.L)
        val mDataSum = CapitalFlowTurnoverSummaryData(category = CapitalFlowTurnoverSummaryCategory.M)
        val sDataSum = CapitalFlowTurnoverSummaryData(category = CapitalFlowTurnoverSummaryCategory.S)
        val aDataSum = CapitalFlowTurnoverSummaryData(category = CapitalFlowTurnoverSummaryCategory.A)

        // Both sums use only the A category's bid and ask turnover, and an entry without A data
        // adds 0 to each.
        var bTurnoverSum = 0.0
        var aTurnoverSum = 0.0
        var bTurnoverFirstSlot: Double? = null

        // -1 means no timestamp has been seen yet, and the first entry replaces it.
        var firstSlotTimestamp = -1L
        summary.summaries.forEach { s ->
            val bTurnover = s.data.aData?.bidTurnover ?: 0.0
            val aTurnover = s.data.aData?.askTurnover ?: 0.0
            bTurnoverSum += bTurnover
            aTurnoverSum += aTurnover

            // Net inflow summed over all entries sharing the first entry's timestamp
            if (firstSlotTimestamp == -1L) firstSlotTimestamp = s.timestamp
            // For example, two entries at timestamp t1 with bid 10 and ask 4, then bid 3 and ask
            // 1, followed by one at t2, give 6 + 2 = 8; the t2 entry is left out.
            if (firstSlotTimestamp == s.timestamp) {
                val netInflow = bTurnover - aTurnover
                // The value starts as null and remains null only when there are no entries, so an
                // empty input yields a null lastDayTurnover.
                bTurnoverFirstSlot = bTurnoverFirstSlot?.let { it + netInflow } ?: netInflow
            }

            gDataSum += s.data.gData
            xDataSum += s.data.xData
            lDataSum += s.data.lData
            mDataSum += s.data.mData
            sDataSum += s.data.sData
            aDataSum += s.data.aData
        }

        // The divisor is always 5, whatever the number of entries. For example, a bid sum of 50
        // and an ask sum of 30 give 20 / 5 = 4.0.
        val fiveDaysAvgTurnover = runCatching {
            (bTurnoverSum - aTurnoverSum) / 5
        }.getOrNull()

        return CapitalFlowFiveDaysAverageData(
            dayFiveVwap = fiveDaysAvgTurnover,
            lastDayTurnover = bTurnoverFirstSlot,
            turnoverSummary = CapitalFlowTurnoverSummary(
                gData = gDataSum.asFiveDaysData(),
                xData = xDataSum.asFiveDaysData(),
                lData = lDataSum.asFiveDaysData(),
                mData = mDataSum.asFiveDaysData(),
                sData = sDataSum.asFiveDaysData(),
                aData = aDataSum.asFiveDaysData(),
            ),
        )
    }
}
