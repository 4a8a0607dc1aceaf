/*
 * Turns a Long or Double into a short string with a scale unit, K/M/B in the EN family and 萬/億/兆
 * in the CN family. Each generic function first passes the absolute value to an optional override
 * and returns any non-null result unchanged. Otherwise it picks the largest unit whose threshold
 * the magnitude strictly exceeds, formats the signed quotient with the given DecimalFormat and
 * passes number and unit to transform. The String overloads use a transform that concatenates.
 * Only the Long entry points that take a Context choose a family by app locale; the Double ones
 * always use EN.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * Formats a large Double with English units (K / M / B) regardless of the app locale.
 */
fun <T> formatLargeNumber(
    value: Double,
    context: Context,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Double) -> T?)? = null,
    transform: (String, String) -> T
): T = formatLargeNumberEN(value, decimalFormat, overrideFormatting, transform)

/**
 * The Context is not read, so the output always uses English units.
 */
fun formatLargeNumber(
    value: Double,
    context: Context,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Double) -> String?)? = null
): String =
    formatLargeNumberEN(value, decimalFormat, overrideFormatting)


fun formatLargeNumberCN(
    value: Double,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Double) -> String?)? = null
): String = formatLargeNumberCN(value, decimalFormat, overrideFormatting) { number, unit -> number + unit }

fun <T> formatLargeNumberCN(
    value: Double,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Double) -> T?)? = null,
    transform: (String, String) -> T
): T {
    // The override sees only the magnitude, so its result has no sign unless the override adds
    // one.
    overrideFormatting?.invoke(abs(value))?.let {
        return it
    }
    return when {
        // Thresholds are strict, so 1e12 itself goes to the 億 branch with a quotient of 10000.
        abs(value) > 1e12 -> decimalFormat.format(value / 1E12).let {
            transform(it, "兆")
        }

        abs(value) > 1e8 -> decimalFormat.format(value / 1E8).let {
            transform(it, "億")
        }

        abs(value) > 10_000 -> decimalFormat.format(value / 1E4).let {
            transform(it, "萬")
        }

        else -> decimalFormat.format(value).let {
            transform(it, "")
        }
    }
}

fun formatLargeNumberEN(
    value: Double,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Double) -> String?)? = null
): String = formatLargeNumberEN(value, decimalFormat, overrideFormatting) { number, unit -> number + unit }

fun <T> formatLargeNumberEN(
    value: Double,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Double) -> T?)? = null,
    transform: (String, String) -> T
): T {
    overrideFormatting?.invoke(abs(value))?.let {
        return it
    }
    return when {
        // Dividing the signed value keeps negatives negative: -2.5e6 gives a quotient of -2.5 with
        // unit M, while exactly 1000 stays unscaled.
        abs(value) > 1e9 -> decimalFormat.format(value / 1E9).let {
            transform(it, "B")
        }

        abs(value) > 1e6 -> decimalFormat.format(value / 1E6).let {
            transform(it, "M")
        }

        abs(value) > 1_000 -> decimalFormat.format(value / 1E3).let {
            transform(it, "K")
        }

        else -> decimalFormat.format(value).let { transform(it, "") }

    }

}

/**
 * AppLocale.TC and SC get 萬/億/兆 units, and EN gets K/M/B.
 */
fun <T> formatLargeNumber(
    value: Long,
    context: Context,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Long) -> T?)? = null,
    transform: (String, String) -> T
): T = when (getCurrentAppLocale(context)) {
    AppLocale.TC, AppLocale.SC -> formatLargeNumberCN(value, decimalFormat, overrideFormatting, transform)
    AppLocale.EN -> formatLargeNumberEN(value, decimalFormat, overrideFormatting, transform)
}

fun formatLargeNumber(
    value: Long,
    context: Context,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Long) -> String?)? = null
): String = when (getCurrentAppLocale(context)) {
    AppLocale.TC, AppLocale.SC -> formatLargeNumberCN(value, decimalFormat, overrideFormatting)
    AppLocale.EN -> formatLargeNumberEN(value, decimalFormat, overrideFormatting)
}


fun formatLargeNumberCN(
    value: Long,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Long) -> String?)? = null
): String = formatLargeNumberCN(value, decimalFormat, overrideFormatting) { number, unit -> number + unit }

// Long overloads divide with integer arithmetic.
fun <T> formatLargeNumberCN(
    value: Long,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Long) -> T?)? = null,
    transform: (String, String) -> T
): T {
    overrideFormatting?.invoke(abs(value))?.let { return it }
    return when {
        // Integer division truncates, so 3_999_999_999_999 gives 3 and the fraction the
        // DecimalFormat could show is already lost.
        abs(value) > 1_000_000_000_000L -> decimalFormat.format(value / 1_000_000_000_000L).let {
            transform(it, "兆")
        }

        abs(value) > 100_000_000L -> decimalFormat.format(value / 100_000_000).let {
            transform(it, "億")
        }

        abs(value) > 10_000L -> decimalFormat.format(value / 10_000).let {
            transform(it, "萬")
        }

        else -> decimalFormat.format(value).let {
            transform(it, "")
        }
    }
}

fun formatLargeNumberEN(
    value: Long,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Long) -> String?)? = null
): String = formatLargeNumberEN(value, decimalFormat, overrideFormatting) { number, unit -> number + unit }

fun <T> formatLargeNumberEN(
    value: Long,
    decimalFormat: DecimalFormat,
    overrideFormatting: ((Long) -> T?)? = null,
    transform: (String, String) -> T
): T {
    overrideFormatting?.invoke(abs(value))?.let { return it }
    return when {
        abs(value) > 1_000_000_000L -> decimalFormat.format(value / 1_000_000_000).let {
            transform(it, "B")
        }

        abs(value) > 1_000_000L -> decimalFormat.format(value / 1_000_000).let {
            transform(it, "M")
        }

        // For example, 1_999 truncates to 1 with K, and -1_999 gives -1 with K.
        abs(value) > 1_000L -> decimalFormat.format(value / 1_000).let {
            transform(it, "K")
        }

        else -> decimalFormat.format(value).let { transform(it, "") }
    }
}

/**
 * Formats with DFORMAT_COMMA and K/M/B, using the override for magnitudes below 1e9 and the plain
 * EN path from 1e9 up. Because the override sees the magnitude, a leading minus is added back from
 * the original value unless the text is "0".
 */
fun formatLargeNumberSyncIOS(value: Double): String = formatLargeNumberEN(
    value, DFORMAT_COMMA,
    overrideFormatting = { magnitude ->
        magnitude.let { value ->
        when {
            // NaN yields an empty string, and the sign check leaves it empty because NaN < 0 is
            // false.
            value.isNaN() -> ""
            value == 0.0 -> "0"
            value < 1000 -> DFORMAT_COMMA.format(value.roundToSignificantFigures(1))
            value >= 1000 && value < 10000 -> DFORMAT_COMMA.format(value.roundToSignificantFigures(2))
            // From 10000 up to but not including 1e6 the quotient is in thousands, so 25000
            // becomes 25 followed by K.
            value >= 10000 && value < 1E6 -> "${DFORMAT_COMMA.format(value / 1000)}K"
            value >= 1E6 && value < 1E8 -> "${DFORMAT_COMMA_1DP.format(value / 1000000)}M"
            // Magnitudes from 1e8 up to but not including 1e9 are shown in billions, so 5e8 gives
            // a quotient of 0.5 with B.
            value >= 1E8 && value < 1E9 -> "${DFORMAT_COMMA_1DP.format(value / 1000000000)}B"
            else -> null
        }
        }?.let { if (value < 0 && it != "0") "-$it" else it }
    }

)
