/*
 * Turns the quote data timestamp, connection tag and exchange rate into the remark string shown
 * under the sector list, or null when no remark applies.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import android.content.Context

import com.talrotia.app.shared.api.ApiResult.ConnectionTag
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.resource.QuotationAccessRightRemark
import com.talrotia.app.utrade.util.formatComma4Dp

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

internal fun createRemarkText(
    applicationContext: Context,
    contentDataTimestamp: LocalDateTime,
    contentDataTimeZone: TimeZone,
    contentDataTag: ConnectionTag,
    forexRate: Double
): String? {
    // If no API timestamp can be built from the time and zone, the remark is null for every tag.
    val timestamp = QuoteseApi.createApiResponseTimestamp(contentDataTimestamp, contentDataTimeZone) ?: return null
    // A NaN rate shows as "--" instead of a formatted number.
    val forexRateFormatted = forexRate.takeIf { !it.isNaN() }?.formatComma4Dp() ?: "--"
    // The when has no else branch, so it must cover every ConnectionTag, and any new tag forces a
    // choice here.
    return when (contentDataTag) {
        ConnectionTag.Snapshot.Delayed -> QuotationAccessRightRemark.Market.Inner.Sector.Hk2.DLSS.getStringDesc(
            timestamp,
            forexRateFormatted
        ).toString(context = applicationContext)

        // Real-time snapshots need no remark.
        ConnectionTag.Snapshot.RealTime -> null
        // The streaming remark shows only the exchange rate, without the timestamp built above.
        ConnectionTag.Streaming -> QuotationAccessRightRemark.Market.Inner.Sector.Hk2.Streaming.getStringDesc(forexRateFormatted)
            .toString(context = applicationContext)
    }
}
