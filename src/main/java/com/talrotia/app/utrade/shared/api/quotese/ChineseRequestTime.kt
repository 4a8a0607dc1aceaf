/*
 * Wraps a local request time parsed from the Chinese feed and pins it to the fixed GMT+8 zone, so
 * toZonedLocalDateTime pairs the stored time with that offset without converting it.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.util.ZonedLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class ChineseRequestTime(
    override val localDateTime: LocalDateTime,
) : QuoteseResponseData.RequestTime {
    override val timeZone: TimeZone
        get() = TIMEZONE_CHINESE

    fun toZonedLocalDateTime(): ZonedLocalDateTime = ZonedLocalDateTime(localDateTime = localDateTime, timeZone = timeZone)
}
