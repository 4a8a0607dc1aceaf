/*
 * Base type for parsed quote-service replies, each holding a nullable request time and content
 * time. RequestTime pairs a local time with a zone, while ContentTime requires only a zone.
 */
package com.talrotia.app.utrade.shared.api.quotese

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

internal val TIMEZONE_CHINESE: TimeZone = TimeZone.of("GMT+8")

abstract class QuoteseResponseData<R : QuoteseResponseData.RequestTime, C : QuoteseResponseData.ContentTime>(
    val requestTime: R?,
    val contentTime: C?,
) : HttpApiResponseData() {

    interface RequestTime {
        val localDateTime: LocalDateTime
        val timeZone: TimeZone
    }

    interface ContentTime {
        val timeZone: TimeZone
    }
}
