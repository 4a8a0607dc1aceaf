/*
 * Adds to each turnover history entry its change from the next later entry that has a turnover and
 * the mean of the next five such later entries. The two values are derived from later entries of
 * the same list. If any step throws, the input list is returned as it is.
 */
package com.talrotia.app.utrade.data.domain.quote.capital_flow.turnover

import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTurnoverHistoryData
import javax.inject.Inject

class FormatCapitalFlowTurnoverHistoryData @Inject constructor() {

    operator fun invoke(
        dataList: List<CapitalFlowTurnoverHistoryData>
    ) = runCatching {
        // Values are read from dataList, while updateWith is called on entries of this copied
        // list.
        val list = dataList.map { it.copy() }
        list.forEachIndexed { index, item ->
            var turnoverCount = 0
            var turnoverSum = 0.0
            // Average of the next five entries after this one that have a turnover
            for (i in index + 1 until dataList.size) {
                dataList.getOrNull(i)?.turnover?.let {
                    turnoverSum += it
                    turnoverCount++
                }
                if (turnoverCount == 5) break
            }
            // If fewer than five later entries have a turnover, for example only four, day5Avg
            // stays null.
            val last5day = if (turnoverCount == 5) turnoverSum / 5 else null

            val previousTurnover = (index + 1 until dataList.size).firstNotNullOfOrNull { i ->
                dataList.getOrNull(i)?.turnover
            }
            // For example, a turnover of 120 here and 100 at the next later entry with a turnover
            // gives 20; it is null if either turnover is missing.
            val changeFormPrevous = if (previousTurnover != null && item.turnover != null) {
                item.turnover!! - previousTurnover
            } else null
            item.updateWith(
                CapitalFlowTurnoverHistoryData(
                    item.timestamp,
                    vsPrevDay = changeFormPrevous,
                    day5Avg = last5day,
                )
            )
        }
        list
    }.getOrNull() ?: dataList
}
