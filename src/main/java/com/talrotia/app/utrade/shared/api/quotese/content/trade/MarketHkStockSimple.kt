/*
 * Runs the same three-part parse as MarketHkStock and builds MarketHkStockSimpleEntry rows from
 * the third line onward. It takes MarketHkStockSimpleRequestParameter instead of the multi-code
 * parameter.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class MarketHkStockSimple
    : QuoteseApi<MarketHkStockSimpleRequestParameter, MarketHkStockSimpleResponseData>() {
    companion object {
        /**
         * The 50-code limit sits in the companion, so callers can read it without an instance.
         */
        val MAX_REQUESTED_CODE_COUNT: Int = 50 // codes
    }

    override val responseDeserializer: (content: String) -> MarketHkStockSimpleResponseData? = { content ->
        val responseParts = content.split('\n')
        responseParts.getOrNull(0)?.let { timeString ->
            val requestTime = parseChineseRequestTime(timeString)
            // A missing request or content time line, or a null CSV result, makes the deserializer
            // return null.
            responseParts.getOrNull(1)?.let { dateTimeString ->
                val contentTime = parseMultiChineseMarketDateTime(dateTimeString)
                val contentPartsStartIndex = 2
                // subList(2, size) is empty when the response has exactly two lines.
                val entries = parseCsvTable(
                        lines = responseParts.subList(contentPartsStartIndex, responseParts.size),
                        transform = ::MarketHkStockSimpleEntry
                )
                entries?.let {
                    MarketHkStockSimpleResponseData(
                            requestTime = requestTime,
                            contentTime = contentTime,
                            entries = entries
                    )
                }
            }
        }
    }
}
