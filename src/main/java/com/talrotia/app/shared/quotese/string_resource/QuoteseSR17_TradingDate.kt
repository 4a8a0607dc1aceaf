/*
 * Parses raw trade-day data with TradeDayFormatter, then bundles the parsed days with today's and
 * the last trade day into a TradeDayInfo.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.string_resource.component.TradeDayFormatter
import com.talrotia.app.shared.quotese.string_resource.component.TradeDayInfo

object QuoteseSR17_TradingDate: QuoteseStringResource<TradeDayInfo>("17") {
    override fun formatRawData(rawData: String): TradeDayInfo? {
        // Both lookups below read this parsed list. Any step that yields null ends the parse with
        // null, so a TradeDayInfo is built only when all three succeed.
        val tradeDays = TradeDayFormatter.formatRawData(rawData) ?: return null
        val todayDay = TradeDayFormatter.getTradeDayTodayHk(tradeDays) ?: return null
        val lastDay = TradeDayFormatter.getTradeDayLastHk(tradeDays) ?: return null
        return TradeDayInfo(
            tradeDays = tradeDays,
            today = todayDay,
            last = lastDay
        )
    }
}
