/*
 * Turns a collection of numbers into labelled YAxisValue entries in formattedYAxisValues, which
 * calculateYAxisLabel clears and refills on each call. Label text comes from
 * FormatTool.formatToKBM or from a DecimalFormat kept in step with numberFormat.
 */
package com.talrotia.chart.library.main.model

import com.talrotia.chart.library.main.tools.FormatTool
import java.text.DecimalFormat

class YAxisValueContainer {
    internal var isUseKBMFormat = false

    internal var numberFormat = "#,##0.000"
        set(value) {
            field = value
            // Rebuilding the formatter here keeps decimalFormat in line with the last assigned
            // pattern; the private field's initializer covers the default.
            decimalFormat = DecimalFormat(value)
        }

    private var decimalFormat = DecimalFormat(numberFormat)

    internal val formattedYAxisValues = ArrayList<YAxisValue>()

    internal fun calculateYAxisLabel(
        yAxisValues: Collection<Number>,
        isShowOnlyMinMaxValueOnYAxis: Boolean,
        isDrawGridLine: ((y: Double) -> Boolean)? = null,
    ) {
        formattedYAxisValues.clear()

        // Any exception while converting or formatting turns the result into null, so the list
        // ends up empty, never partly filled.
        val newYAxisValues = runCatching {
            val validCount = yAxisValues.count { !it.toDouble().isNaN() }
            yAxisValues.toList().filter { !it.toDouble().isNaN() } // avoid unexpected crashes
                .mapIndexed { i, value ->
                    val yValue = value.toDouble()
                    YAxisValue(
                        value = yValue,
                        text = if (isUseKBMFormat) {
                            FormatTool.formatToKBM(number = yValue, digit = 3)
                        } else {
                            decimalFormat.format(yValue)
                        },
                        isDrawLabel = if (isShowOnlyMinMaxValueOnYAxis) {
                            // Indices count only non-NaN values; with five valid values only i 0
                            // and 4 get a label, while two or fewer all keep theirs.
                            validCount <= 2 || i == 0 || i == validCount - 1
                        } else true,
                        isDrawGridLine = isDrawGridLine?.invoke(yValue) ?: true,
                    )
                }
        }.getOrNull()
        formattedYAxisValues.addAll(newYAxisValues ?: emptyList())
    }
}
