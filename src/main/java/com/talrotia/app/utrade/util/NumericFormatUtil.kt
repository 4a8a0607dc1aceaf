/*
 * Formats numbers as display strings for a trading app, using a set of shared fixed, comma-grouped
 * and sign-prefixed DecimalFormat patterns. The market-aware entry points choose a precision by
 * StockMarket: HK uses 3dp, SH and SZ use 2dp, US picks by magnitude, and a null or other market
 * falls back to HK. Every signed path goes through the private formatSignedCommaDp helpers, which
 * replace a zero result with the unsigned format. The remaining helpers handle significant-figure
 * rounding, HK stock code padding, and percent and currency text.
 */
package com.talrotia.app.utrade.util

import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Each format is built lazily on first use with the default locale's symbols, then shared by every
 * caller in this file.
 */
val DFORMAT by lazy { DecimalFormat("0") }
val DFORMAT_1DP by lazy { DecimalFormat("0.0") }
val DFORMAT_2DP by lazy { DecimalFormat("0.00") }
val DFORMAT_3DP by lazy { DecimalFormat("0.000") }
/**
 * Shows at least 3 and at most 6 fraction digits, e.g. 1.5 gives "1.500" and 0.1234567 gives
 * "0.123457".
 */
val DFORMAT_US by lazy { DecimalFormat("0.000###").apply { maximumFractionDigits = 6 } }

/**
 * Shows up to 3 fraction digits and drops trailing zeros, so 1234.5 gives "1,234.5" and 2.0 gives
 * "2".
 */
val DFORMAT_INT by lazy { DecimalFormat("#,##0.###")}

/**
 * The positive subpattern carries an explicit "+", so zero would print as "+0"; the signed helpers
 * below replace that case.
 */
val DFORMAT_SIGNED_COMMA by lazy { DecimalFormat("+#,##0;-#,##0") }
val DFORMAT_SIGNED_COMMA_1DP by lazy { DecimalFormat("+#,##0.0;-#,##0.0") }
val DFORMAT_SIGNED_COMMA_2DP by lazy { DecimalFormat("+#,##0.00;-#,##0.00") }
val DFORMAT_SIGNED_COMMA_3DP by lazy { DecimalFormat("+#,##0.000;-#,##0.000") }
val DFORMAT_SIGNED_COMMA_4DP by lazy { DecimalFormat("+#,##0.0000;-#,##0.0000") }
val DFORMAT_SIGNED_COMMA_US by lazy {
    DecimalFormat("+#,##0.000###;-#,##0.000###").apply { maximumFractionDigits = 6 }
}
val DFORMAT_COMMA by lazy { DecimalFormat("#,##0") }
val DFORMAT_COMMA_1DP by lazy { DecimalFormat("#,##0.0") }
val DFORMAT_COMMA_2DP by lazy { DecimalFormat("#,##0.00") }
val DFORMAT_COMMA_3DP by lazy { DecimalFormat("#,##0.000") }
val DFORMAT_COMMA_4DP by lazy { DecimalFormat("#,##0.0000") }
val DFORMAT_COMMA_US by lazy {
    DecimalFormat("#,##0.000###").apply { maximumFractionDigits = 6 }
}

/**
 * An Int has no fraction, so 5 always prints as "5.0", and format3Dp prints it as "5.000".
 */
fun Int.format1Dp(): String = DFORMAT_1DP.format(this)

fun Int.format3Dp(): String = DFORMAT_3DP.format(this)

fun Int.formatSignedComma2Dp(): String =
    formatSignedCommaDp(DFORMAT_SIGNED_COMMA_2DP, DFORMAT_COMMA_2DP)

fun Int.formatSignedComma3Dp(): String =
    formatSignedCommaDp(DFORMAT_SIGNED_COMMA_3DP, DFORMAT_COMMA_3DP)

fun Int.formatSignedComma4Dp(): String =
    formatSignedCommaDp(DFORMAT_SIGNED_COMMA_4DP, DFORMAT_COMMA_4DP)

fun Int.formatComma(): String = DFORMAT_COMMA.format(this)
fun Int.formatComma2Dp(): String = DFORMAT_COMMA_2DP.format(this)
fun Int.formatComma3Dp(): String = DFORMAT_COMMA_3DP.format(this)
fun Int.formatComma4Dp(): String = DFORMAT_COMMA_4DP.format(this)

fun Double.format1Dp(): String = DFORMAT_1DP.format(this)

fun Double.format2Dp(): String = DFORMAT_2DP.format(this)

fun Double.format3Dp(): String = DFORMAT_3DP.format(this)

fun Double.formatSignedComma2Dp(): String =
    formatSignedCommaDp(DFORMAT_SIGNED_COMMA_2DP, DFORMAT_COMMA_2DP)

fun Double.formatSignedComma3Dp(): String =
    formatSignedCommaDp(DFORMAT_SIGNED_COMMA_3DP, DFORMAT_COMMA_3DP)

fun Double.formatSignedComma4Dp(): String =
    formatSignedCommaDp(DFORMAT_SIGNED_COMMA_4DP, DFORMAT_COMMA_4DP)

fun Double.formatComma(): String = DFORMAT_COMMA.format(this)
fun Double.formatComma2Dp(): String = DFORMAT_COMMA_2DP.format(this)
fun Double.formatComma3Dp(): String = DFORMAT_COMMA_3DP.format(this)
fun Double.formatComma4Dp(): String = DFORMAT_COMMA_4DP.format(this)

fun Double.formatInt(): String = DFORMAT_INT.format(this)

// A value that rounds to zero is shown without a sign
private fun Int.formatSignedCommaDp(
    signedFormat: DecimalFormat,
    defaultFormat: DecimalFormat,
): String {
    var result = signedFormat.format(this)
    // For an Int only 0 formats to a zero value, so 0 gives "0.00" instead of "+0.00".
    if (signedFormat.parse(result).toDouble() == 0.0) {
        result = defaultFormat.format(0.0)
    }
    return result
}

private fun Double.formatSignedCommaDp(
    signedFormat: DecimalFormat,
    defaultFormat: DecimalFormat,
): String {
    var result = signedFormat.format(this)
    // The text is parsed back with the same format, so the locale's separators and a leading sign
    // are accepted. -0.0004 at 3dp formats as "-0.000", equals zero and becomes "0.000".
    if (signedFormat.parse(result).toDouble() == 0.0) {
        result = defaultFormat.format(0.0)
    }
    return result
}

/**
 * Builds the same kind of pattern as the constants above, e.g. precision 2 with signed gives
 * "+#,##0.00;-#,##0.00"; a precision of zero or less adds no fraction part.
 */
fun createDecimalFormatWithComma(precision: Int, signed: Boolean): DecimalFormat {
    val builder = StringBuilder("#,##0").apply {
        if (precision > 0) {
            append(".")
            // generateSequence is endless here, and take bounds it to precision zeros.
            append(generateSequence { "0" }.take(precision).joinToString(""))
        }
    }

    val pattern = if (signed) "+$builder;-$builder" else "$builder"

    return DecimalFormat(pattern)
}

/**
 * Only a fraction made entirely of zeros is removed: "1,234.00" gives "1,234", "12." gives "12",
 * and "12.50" is returned unchanged. Text with no "." (such as a comma decimal separator) is
 * returned as-is.
 */
fun String.removeTrailingZeros(): String {
    // Split the string at the decimal point
    val parts = this.split(".")

    // Unless there is exactly one decimal point, return the string as-is
    if (parts.size != 2) return this

    // Get the integer part and the decimal part
    val integerPart = parts.firstOrNull() ?: return this
    val decimalPart = parts.lastOrNull() ?: return this

    // Check if the decimal part contains only zeros (or is empty)
    val allZeros = decimalPart.all { it == '0' }

    // If all decimal digits are zeros, return the integer part, else return the original string
    return if (allZeros) integerPart else this
}

fun String.addPercent(): String {
    return "$this%"
}

/**
 * A null stockCode gives a null market, which takes the HK branch.
 */
fun Double.formatNumbersByMarket(
    stockCode: StockCode?,
    withComma: Boolean = true,
    signed: Boolean = false,
): String = when (stockCode?.stockMarket) {
    StockMarket.HK -> formatHkNumbers(withComma, signed)
    StockMarket.SH, StockMarket.SZ -> formatANumbers(withComma, signed)
    StockMarket.US -> formatUsNumber(withComma, signed)
    else -> formatHkNumbers(withComma, signed)
}

fun Double.formatNumbersByMarket(
    stockMarket: StockMarket?,
    withComma: Boolean = true,
    signed: Boolean = false,
): String = when (stockMarket) {
    StockMarket.HK -> formatHkNumbers(withComma, signed)
    StockMarket.SH, StockMarket.SZ -> formatANumbers(withComma, signed)
    StockMarket.US -> formatUsNumber(withComma, signed)
    else -> formatHkNumbers(withComma, signed)
}

/**
 * When signed, the output always uses the grouped signed pattern; withComma only affects the
 * unsigned output and the zero fallback.
 */
fun Double.formatHkNumbers(withComma: Boolean = true, signed: Boolean = false): String {
    val dformat = if (withComma) DFORMAT_COMMA_3DP else DFORMAT_3DP
    return if (signed) {
        formatSignedCommaDp(DFORMAT_SIGNED_COMMA_3DP, dformat)
    } else {
        dformat.format(this)
    }
}

fun Double.formatANumbers(withComma: Boolean = true, signed: Boolean = false): String {
    val dformat = if (withComma) DFORMAT_COMMA_2DP else DFORMAT_2DP
    return if (signed) {
        formatSignedCommaDp(DFORMAT_SIGNED_COMMA_2DP, dformat)
    } else {
        dformat.format(this)
    }
}

/**
 * Picks the number of decimals from the size of the value. 123456.7 gives "123,457", 1234.567
 * gives "1,234.57", 123.4567 gives "123.457" and 12.3456789 gives "12.345679". The tests compare
 * the signed value, so any negative number lands in the last tier, e.g. -5000.0 signed gives
 * "-5,000.000".
 */
fun Double.formatUsNumber(withComma: Boolean = true, signed: Boolean = false): String {
    return if (signed) {
        when {
            this >= 100000 -> formatSignedCommaDp(DFORMAT_SIGNED_COMMA, if (withComma) DFORMAT_COMMA else DFORMAT)
            this >= 1000 -> formatSignedCommaDp(DFORMAT_SIGNED_COMMA_2DP, if (withComma) DFORMAT_COMMA_2DP else DFORMAT_2DP)
            this >= 100 -> formatSignedCommaDp(DFORMAT_SIGNED_COMMA_3DP, if (withComma) DFORMAT_COMMA_3DP else DFORMAT_3DP)
            else -> formatSignedCommaDp(DFORMAT_SIGNED_COMMA_US, if (withComma) DFORMAT_COMMA_US else DFORMAT_US)
        }
    } else {
        when {
            this >= 100000 -> {
                if (withComma) {
                    DFORMAT_COMMA.format(this)
                } else {
                    // Plain integer text with no grouping; roundToInt rounds half up, e.g.
                    // 100000.5 gives "100001".
                    this.roundToInt().toString()
                }
            }
            this >= 1000 -> (if (withComma) DFORMAT_COMMA_2DP else DFORMAT_2DP).format(this)
            this >= 100 -> (if (withComma) DFORMAT_COMMA_3DP else DFORMAT_3DP).format(this)
            else -> (if (withComma) DFORMAT_COMMA_US else DFORMAT_US).format(this)
        }
    }
}
/**
 * Finds the digit count above the decimal point, then scales so that the wanted digits sit before
 * the point, rounds and scales back. For 1234.5 with 3 figures, d is 4 and the scale is 0.1, so
 * 123.45 rounds to 123 and the result is 1230.0. Both zero and NaN return 0.0.
 */
fun Double.roundToSignificantFigures(significantFigures: Int): Double {
    if (this == 0.0 || this.isNaN()) return 0.0
    val d = ceil(log10(abs(this))).toInt()
    val scale = 10.0.pow((significantFigures - d).toDouble())
    return round(this * scale) / scale
}

/**
 * Keeps only integers from 0 to 99999 and zero-pads them to five digits, e.g. "700" gives "00700",
 * while "abc", "-1" and "123456" give null. A fixed locale keeps the output independent of the
 * device locale.
 */
fun String?.formatHkStockCodeOrNull(): String? = this?.toIntOrNull()?.takeIf { it in 0..99999 }?.let { code ->
    String.format(Locale.CHINA, "%05d", code)
}

/**
 * require currency, return "$currency $numericString"
 * else return current string
 *
 *  */
fun String.appendCurrency(
    currency: String?,
): String {
    // The length checked is the receiver's, so "".appendCurrency("HKD") stays "", while "12.3"
    // becomes "HKD 12.3".
    val checkedCurrency = if (currency == null)
        null
    else
        if (length == 0) null else currency

    return if (checkedCurrency == null)
        this
    else
        "$checkedCurrency $this"
}

fun String.appendCurrencyAtBack(
    currency: String?,
    withBlanket: Boolean = true,
): String {
    // Uses the same empty-receiver rule, then gives "12.3 (HKD)" with withBlanket, or "12.3 HKD"
    // without it.
    val checkedCurrency = if (currency == null)
        null
    else
        if (length == 0) null else currency

    return if (checkedCurrency == null)
        this
    else
        if (withBlanket) {
            "$this ($checkedCurrency)"
        } else {
            "$this $checkedCurrency"
        }
}
