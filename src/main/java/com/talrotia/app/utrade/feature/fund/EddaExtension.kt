/*
 * Turns raw strings into display text. Dates are read as yyyyMMddHHmmss and written as yyyy/MM/dd
 * HH:mm, both in GMT+08:00. Amounts get comma grouping. Bad input gives null instead of an
 * exception.
 */
package com.talrotia.app.utrade.feature.fund

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private val fromSdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).apply {
    timeZone = TimeZone.getTimeZone("GMT+08:00")
}

private val toSdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).apply {
    timeZone = TimeZone.getTimeZone("GMT+08:00")
}

fun String.parseEDDADate() = runCatching {
    fromSdf.parse(this)?.let { toSdf.format(it) }
}.getOrNull()

fun String?.parseEDDAAmount(withDecimal: Boolean = true): String? {
    if (this == null) return null
    return runCatching {
        this.toBigDecimalOrNull()?.let {
            // For example, "1234.5" becomes "1,234.50", while without decimals toBigInteger
            // truncates so that "1234.9" becomes "1,234".
            DecimalFormat(if (withDecimal) "#,##0.00" else "#,##0").apply {
                isParseBigDecimal = true
            }.format(if (withDecimal) it else it.toBigInteger())
        }
    }.getOrNull()
}
