/*
 * Converts a Long into a SimpleDateObject by formatting its date two ways in the given time zone.
 */
@file:JvmName("SimpleDateObjectKt")

package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.format
import com.talrotia.app.shared.util.toLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

fun Long.toSimpleDateObject(timeZone: TimeZone = DEFAULT_TIMEZONE): SimpleDateObject {
    // A failed conversion becomes null, so both strings end up empty instead of throwing.
    val dateTime: LocalDateTime? = runCatching { this.toLocalDateTime(timeZone) }.getOrNull()
    // Any formatting failure or null date gives an empty string, while time keeps the raw input.
    val displayTimeString = runCatching { dateTime?.format("dd/MM/yyyy") }.getOrNull() ?: ""
    val requestTimeString = runCatching { dateTime?.format("yyyyMMdd") }.getOrNull() ?: ""

    return SimpleDateObject(
        time = this,
        displayTime = displayTimeString,
        requestTime = requestTimeString
    )
}
