/*
 * Holds up to three content times taken from one comma-separated line, for hk, sh and sz, all read
 * in the fixed GMT+8 zone. Each converter attaches that zone to its value when present and returns
 * null when it is absent. parseMultiChineseMarketDateTime builds instances.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.util.ZonedLocalDateTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

data class MultiChineseMarketContentTime(
    val hk: LocalDateTime?,
    val sh: LocalDateTime?,
    val sz: LocalDateTime?,
) : QuoteseResponseData.ContentTime {
    override val timeZone: TimeZone
        get() = TIMEZONE_CHINESE

    fun toHkZonedLocalDateTime(): ZonedLocalDateTime? = hk?.let { localDateTime -> ZonedLocalDateTime(localDateTime = localDateTime, timeZone = timeZone) }

    fun toShZonedLocalDateTime(): ZonedLocalDateTime? = sh?.let { localDateTime -> ZonedLocalDateTime(localDateTime = localDateTime, timeZone = timeZone) }

    fun toSzZonedLocalDateTime(): ZonedLocalDateTime? = sz?.let { localDateTime -> ZonedLocalDateTime(localDateTime = localDateTime, timeZone = timeZone) }
}
