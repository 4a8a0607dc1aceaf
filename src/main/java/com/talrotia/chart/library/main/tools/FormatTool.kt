/*
 * Formats numbers as short strings with a K, M or B suffix and a fixed count of decimals.
 * formatToKBM picks the largest unit the value reaches, divides by it and formats the quotient
 * with a grouped pattern from createDecimalFormat. Negative values recurse on the absolute value,
 * and any failure or a null input yields an empty string.
 */
package com.talrotia.chart.library.main.tools

import java.text.DecimalFormat

internal object FormatTool {

    /**
     * Float unit sizes, compared against the Double input; MILLION and BILLION are built by
     * multiplying, so they stay compile-time constants.
     */
    private const val THOUSAND = 1000f
    private const val MILLION = THOUSAND * 1000
    private const val BILLION = MILLION * 1000

    @JvmStatic
    fun formatToKBM(number: Number?, digit: Int): String {
        var result = ""
        // Any exception inside leaves result as the empty string rather than propagating.
        runCatching {
            if (number != null) {
                val numberD: Double = number.toDouble()
                val decimalFormat: DecimalFormat =
                    DecimalFormat(createDecimalFormat(digit, true)).apply {
                        isParseBigDecimal = true
                    }
                // The first unit reached wins, e.g. 1234567 with digit 2 divides by MILLION to
                // 1.234567 and gives "1.23M".
                result = if (numberD > 0.0) {
                    if (numberD >= BILLION) {
                        val formattedValue = decimalFormat.format(numberD / BILLION)
                        "$formattedValue" + "B"
                    } else if (numberD >= MILLION) {
                        val formattedValue = decimalFormat.format(numberD / MILLION)
                        "$formattedValue" + "M"
                    } else if (numberD >= THOUSAND) {
                        val formattedValue = decimalFormat.format(numberD / THOUSAND)
                        "$formattedValue" + "K"
                    } else {
                        // Values below one thousand get no suffix; the small addend is added
                        // before formatting.
                        decimalFormat.format(numberD + 0.0001f)
                    }
                } else if (numberD < 0.0) {
                    "-" + formatToKBM(-numberD, digit)
                } else {
                    "0"
                }
            }
        }
        return result
    }

    /**
     * Builds a DecimalFormat pattern such as "#,##0.000".
     */
    @JvmStatic
    private fun createDecimalFormat(digit: Int = 3, withComma: Boolean = true): String {
        // digit 0 or below yields no decimal point at all, e.g. "#,##0".
        var pattern = if (withComma) "#,##0" else "0"
        if (digit > 0) {
            pattern += "."
            for (i in 0 until digit) {
                pattern += "0"
            }
        }
        return pattern
    }
}
