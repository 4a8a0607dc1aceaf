/*
 * Turns one newline-separated response body into a single distribution entry with its request and
 * content times, returning null when the body does not fit. The RT and DL objects inherit this
 * parser and differ only in URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class CbbcOutstandingDistribution : QuoteseApi<SingleCodeQuoteseRequestParameter, CbbcOutstandingDistributionData>() {

    override val responseDeserializer: (String) -> CbbcOutstandingDistributionData? = { string ->
        string.split('\n')
                .let { result ->
                    result.getOrNull(0)?.let { requestTimeText ->
                        // The request time may be absent; the data is still built without it.
                        val requestTime = parseChineseRequestTime(requestTimeText)
                        // A missing second line or an unparseable content time makes the whole
                        // result null. Reaching this step also means there are at least two lines,
                        // so subList(2, size) stays in range.
                        result.getOrNull(1)?.let { parseMultiChineseMarketDateTime(it) }?.let { marketContentTime ->
                            parseCsvTable(result.subList(2, result.size)) { CbbcOutstandingDistributionEntry(it) }?.singleOrNull()?.let { entry ->
                                CbbcOutstandingDistributionData(
                                        requestTime = requestTime,
                                        contentTime = marketContentTime,
                                        entry = entry)
                            }
                        }
                    }
                }
    }
}
