package com.talrotia.app.utrade.util

/**
 * Cleans typed amount text and formats it for display: [cleanup] keeps the digits and the first
 * decimal point ("1,2a3.4.5" gives "123.45"); [formatForVisual] groups the integer part by
 * thousands ("1234567.5" gives "1,234,567.5").
 */
class DecimalFormatter(
    private val thousandsSeparator: Char = ',',
    private val decimalSeparator: Char = '.',
) {
    fun cleanup(input: String): String {
        val integerPart = StringBuilder()
        var decimalPart: StringBuilder? = null
        input.forEach { char ->
            when {
                char.isDigit() -> (decimalPart ?: integerPart).append(char)
                char == decimalSeparator && decimalPart == null -> decimalPart = StringBuilder()
            }
        }
        return decimalPart?.let { "$integerPart$decimalSeparator$it" } ?: integerPart.toString()
    }

    fun formatForVisual(input: String): String {
        val integerPart = input.substringBefore(decimalSeparator)
        val grouped = integerPart.reversed().chunked(3).joinToString(thousandsSeparator.toString()).reversed()
        return if (input.contains(decimalSeparator)) {
            grouped + decimalSeparator + input.substringAfter(decimalSeparator)
        } else {
            grouped
        }
    }
}
