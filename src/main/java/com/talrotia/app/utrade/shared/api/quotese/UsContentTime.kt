/*
 * Holds a response's content time as a local date-time plus its time zone. `toZonedLocalDateTime`
 * joins the two into one ZonedLocalDateTime, building a new instance on every call.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.util.ZonedLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class UsContentTime(
    val localDateTime: LocalDateTime,
    override val timeZone: TimeZone
) : QuoteseResponseData.ContentTime {
    fun toZonedLocalDateTime(): ZonedLocalDateTime {
        return ZonedLocalDateTime(
            localDateTime = localDateTime,
            timeZone = timeZone
        )
    }
}
