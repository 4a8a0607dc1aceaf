/*
 * Parses the trading-time string resource, code "18", into TradingTimeData lists keyed by each
 * record's type field. Records are separated by "|" and fields by ","; the fields map in order to
 * type, code and five session times.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.TradingTimeData
import com.talrotia.app.shared.quotese.model.TradingTimeInfo

data object QuoteseSR18_TradingTime : QuoteseStringResource<Map<String, List<TradingTimeData>>>(
    code = "18",
) {
    override fun formatRawData(rawData: String): Map<String, List<TradingTimeData>> =
        runCatching {
            // A record with any field count other than seven is dropped, as is the only record an
            // empty input yields, so "A,B,0930" contributes nothing. groupBy keeps types in order
            // of first appearance and records in input order. Any exception thrown while parsing
            // makes the whole result an empty map.
            rawData
                .split("|")
                .mapNotNull { item ->
                    item.split(",")
                        .takeIf { it.size == 7 }
                        ?.let {
                            // Empty time fields become null, so "A,B,0930,1200,,,1600" gives null
                            // for cutOff and pmOpen.
                            TradingTimeData(
                                type = it[0],
                                code = it[1],
                                tradingTimeInfo =
                                    TradingTimeInfo(
                                        amOpen = it[2].takeIf { it.isNotEmpty() },
                                        amClose = it[3].takeIf { it.isNotEmpty() },
                                        cutOff = it[4].takeIf { it.isNotEmpty() },
                                        pmOpen = it[5].takeIf { it.isNotEmpty() },
                                        pmClose = it[6].takeIf { it.isNotEmpty() },
                                    ),
                            )
                        }
                }.groupBy { it.type }
        }.getOrNull() ?: emptyMap()
}
