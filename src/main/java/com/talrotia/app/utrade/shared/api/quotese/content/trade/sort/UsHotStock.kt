/*
 * Sends the fixed hot stock request and turns the newline-separated reply into request time,
 * content time and a list of plain strings.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

object UsHotStock: CommonSortUsRT<UsHotStockRequestParameter, UsHotStockResponseData>() {
    /**
     * Returns null when the reply has fewer than three lines. The two early returns guarantee at
     * least two lines exist before subList(2, size) runs, so it stays in range. For "t1\nt2\nA,B"
     * the entries are ["A","B"], and any lines after the third are dropped.
     */
    override val responseDeserializer: (String) -> UsHotStockResponseData? = deserializer@{ rawResponse ->
        val responseValues = rawResponse.split('\n')

        UsHotStockResponseData(
            requestTime = QuoteseApi.parseUsRequestTime(responseValues.getOrNull(0) ?: return@deserializer null),
            contentTime = QuoteseApi.parseUsContentTime(responseValues.getOrNull(1) ?: return@deserializer null),
            entries = responseValues.subList(2, responseValues.size).firstOrNull()?.split(",") ?: return@deserializer null,
        )
    }
}
