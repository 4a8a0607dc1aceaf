/*
 * Builds a TradeDayInfo in two steps. It first parses the raw data with TradeDayFormatter, then
 * passes the parsed days to getTradeDayTodaySh.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.string_resource.component.TradeDayFormatter
import com.talrotia.app.shared.quotese.string_resource.component.TradeDayInfo

object QuoteseSR65_ATradingDate : QuoteseStringResource<TradeDayInfo>("65") {
    override fun formatRawData(rawData: String): TradeDayInfo? {
        val tradeDays = TradeDayFormatter.formatRawData(rawData) ?: return null
        // Returns null if either step gives null, so a parse that succeeds but has no match still
        // yields null.
        return TradeDayFormatter.getTradeDayTodaySh(tradeDays)?.let { TradeDayInfo(tradeDays, it) }
    }
}
