/*
 * Holds a response's request time as a local date-time plus its time zone. `toZonedLocalDateTime`
 * builds a fresh ZonedLocalDateTime from both fields each time it is called, so the two values
 * always travel together.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.util.ZonedLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class UsRequestTime(
    override val localDateTime: LocalDateTime,
    override val timeZone: TimeZone
) : QuoteseResponseData.RequestTime {
    fun toZonedLocalDateTime(): ZonedLocalDateTime {
        return ZonedLocalDateTime(
            localDateTime = localDateTime,
            timeZone = timeZone
        )
    }
}
