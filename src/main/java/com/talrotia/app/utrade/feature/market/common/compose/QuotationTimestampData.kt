/*
 * Pairs a quotation status chip style with the date-time and time zone taken from an API result.
 * The companion factory and its extension form both build it, and both return null when no style
 * is given.
 */
package com.talrotia.app.utrade.feature.market.common.compose

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class QuotationTimestampData(
    val style: QuotationStatusChipStyle,
    val localDateTime: LocalDateTime?,
    val timeZone: TimeZone?,
) {
    companion object {
        fun fromApiResult(
            apiResult: ApiResult<*>,
            style: QuotationStatusChipStyle?,
        ): QuotationTimestampData? {
            // With no style there is no chip to show, so the result is not read at all.
            if (style == null) return null
            return QuotationTimestampData(
                style = style,
                localDateTime = apiResult.successLocalDateTime,
                timeZone = apiResult.successTimeZone,
            )
        }

        /**
         * Extension form of fromApiResult that delegates to it unchanged.
         */
        fun <T> ApiResult<T>.toQuotationTimestampData(
            style: QuotationStatusChipStyle?,
        ): QuotationTimestampData? {
            return fromApiResult(apiResult = this, style = style)
        }
    }
}
