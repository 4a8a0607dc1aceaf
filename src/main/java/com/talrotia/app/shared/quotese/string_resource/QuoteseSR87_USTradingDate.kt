/*
 * Builds TradeDayInfo from the parsed trade-day codes plus the day TradeDayFormatter picks as
 * today for the US; if either the parsing or that lookup gives null, the whole result is null.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.string_resource.component.TradeDayFormatter
import com.talrotia.app.shared.quotese.string_resource.component.TradeDayInfo

data object QuoteseSR87_USTradingDate : QuoteseStringResource<TradeDayInfo?>("87", true) {
    override fun formatRawData(rawData: String): TradeDayInfo? {
        return TradeDayFormatter.formatRawData(rawData)?.let { setDayCodes ->
            TradeDayFormatter.getTradeDayTodayUs(setDayCodes)?.let { tradeDayTodayUs ->
                TradeDayInfo(
                    tradeDays = setDayCodes,
                    today = tradeDayTodayUs
                )
            }
        }
    }
}
