/*
 * Pairs a wall-clock LocalDateTime with the TimeZone it belongs to, as a value with data-class
 * equality.
 */
package com.talrotia.app.shared.util

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

data class ZonedLocalDateTime(
    val localDateTime: LocalDateTime,
    val timeZone: TimeZone,
)
