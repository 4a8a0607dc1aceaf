/*
 * Computes min/max value ranges and extreme entries of chart data, using only the entries that the
 * x mapper's value range keeps through filterSubList. Each method filters that sub-list, drops NaN
 * values and then reduces it, with NaN standing for an empty result. The range methods return
 * ValueRange(min, max) and log any Throwable. The find methods share
 * internalFindOriginalChartValue and return null on failure or when nothing matches.
 */
package com.talrotia.chart.library.main.tools

import com.talrotia.chart.library.data.OriginalChartValues
import com.talrotia.chart.library.data.config.ti.model.line.TiLine
import com.talrotia.chart.library.data.config.ti.model.line.TiLineData
import com.talrotia.chart.library.main.LogUtil
import kotlin.math.max
import kotlin.math.min

object RangeTool {

    private val logBuilder = LogUtil.Builder("RangeTool")

    @JvmStatic
    fun calculateTiDataRange(xMapper: NumberAxisMapper, data: List<TiLine>): ValueRange {
        // NaN means "not set yet": the first visible extreme found in any line is taken directly,
        // and later ones are merged with max/min. For example, lines with visible values [1, 5]
        // and [3, 9] give min 1 and max 9, while lines with no visible values leave both ends NaN.
        var dataMax = Double.NaN
        var dataMin = Double.NaN
        try {
            data.forEach { tiLine ->
                val visibleList = xMapper.valueRange.filterSubList(tiLine.dataList).filter { !it.value.isNaN() }
                visibleList.maxOfOrNull { it.value }?.let { max ->
                    dataMax = if (dataMax.isNaN()) {
                        max
                    } else {
                        max(dataMax, max)
                    }
                }
                visibleList.minOfOrNull { it.value }?.let { min ->
                    dataMin = if (dataMin.isNaN()) {
                        min
                    } else {
                        min(dataMin, min)
                    }
                }
            }
        } catch (e: Throwable) {
            // An exception part way through is only logged, so the range built from the lines
            // handled before it is still returned.
            logBuilder.tag("calculateTiDataRange")
                .e(e.localizedMessage ?: "")
        }
        return ValueRange(dataMin, dataMax)
    }

    @JvmStatic
    fun calculateNumberRange(xMapper: NumberAxisMapper, dataList: List<Number>): ValueRange {
        var dataMax = Double.NaN
        var dataMin = Double.NaN
        try {
            // An empty or all-NaN visible list gives NaN for both ends through the elvis
            // fallbacks.
            val visibleList = xMapper.valueRange.filterSubList(dataList).filter { !it.toDouble().isNaN() }
            dataMax = visibleList.maxOfOrNull { it.toDouble() } ?: Double.NaN
            dataMin = visibleList.minOfOrNull { it.toDouble() } ?: Double.NaN
        } catch (e: Throwable) {
            logBuilder.tag("calculateNumberRange")
                .e(e.localizedMessage ?: "")
        }
        return ValueRange(dataMin, dataMax)
    }

    @JvmStatic
    fun calculateOriginalChartValueRange(xMapper: NumberAxisMapper, dataList: List<OriginalChartValues>): ValueRange {
        var dataMax = Double.NaN
        var dataMin = Double.NaN
        try {
            // An entry is dropped if either its max or its min is NaN, so the top and the bottom
            // of the range come from the same set of entries.
            val visibleList = xMapper.valueRange.filterSubList(dataList)
                .filter { !it.max.isNaN() && !it.min.isNaN() }
            dataMax = visibleList.maxOfOrNull { it.max } ?: Double.NaN
            dataMin = visibleList.minOfOrNull { it.min } ?: Double.NaN
        } catch (e: Throwable) {
            logBuilder.tag("calculateOriginalChartValueRange")
                .e(e.localizedMessage ?: "")
        }
        return ValueRange(dataMin, dataMax)
    }

    @JvmStatic
    fun findOriginalChartValueWithMaxValue(xMapper: NumberAxisMapper, dataList: List<OriginalChartValues>, isUseCloseValue: Boolean): Pair<Int, Double>? {
        // indexOf searches the full dataList, so the index is the position of the first element
        // equal to the match, not its position in the filtered sub-list. The paired value is close
        // or max, matching what was compared.
        return internalFindOriginalChartValue(xMapper, dataList, isUseCloseValue, true)?.let { values ->
            dataList.indexOf(values) to if (isUseCloseValue) values.close else values.max
        }
    }

    @JvmStatic
    fun findOriginalChartValueWithMinValue(xMapper: NumberAxisMapper, dataList: List<OriginalChartValues>, isUseCloseValue: Boolean): Pair<Int, Double>? {
        return internalFindOriginalChartValue(xMapper, dataList, isUseCloseValue, false)?.let { values ->
            dataList.indexOf(values) to if (isUseCloseValue) values.close else values.min
        }
    }

    private fun internalFindOriginalChartValue(
        xMapper: NumberAxisMapper,
        dataList: List<OriginalChartValues>,
        isUseCloseValue: Boolean,
        isMax: Boolean
    ): OriginalChartValues? {
        return try {
            xMapper.valueRange.filterSubList(dataList)
                .filter {
                    // With close values only close must be a number; otherwise both max and min
                    // must be, even though only one of them is compared.
                    if (isUseCloseValue) {
                        !it.close.isNaN()
                    } else {
                        !it.max.isNaN() && !it.min.isNaN()
                    }
                }.let { subList ->
                    if (isMax) {
                        subList.maxByOrNull { if (isUseCloseValue) it.close else it.max }
                    } else {
                        subList.minByOrNull { if (isUseCloseValue) it.close else it.min }
                    }
                }
        } catch (e: Throwable) {
            // Failures are not logged, so callers see the same null as when nothing matches.
            null
        }
    }
}
