/*
 * Parses the index variant of the distribution response into
 * IndexCbbcOutstandingDistributionResponseData, or null when the body does not fit. The steps run
 * in order: first line as request time, second as content time, then the remaining lines as a CSV
 * table. The RT and DL objects supply only the URL.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.market

import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter

abstract class IndexCbbcOutstandingDistribution : QuoteseApi<SingleCodeQuoteseRequestParameter, IndexCbbcOutstandingDistributionResponseData>() {
    override val responseDeserializer: (String) -> IndexCbbcOutstandingDistributionResponseData? = { string ->
        string.split('\n')
                .let { result ->
                    result.getOrNull(0)?.let { requestTimeText ->
                        // The request time may be absent; the data is still built without it.
                        val requestTime = parseChineseRequestTime(requestTimeText)
                        // No second line, or a content time that cannot be parsed, ends with null.
                        // Getting past this step guarantees at least two lines for the subList
                        // call below.
                        result.getOrNull(1)?.let { parseMultiChineseMarketDateTime(it) }?.let { marketContentTime ->
                            parseCsvTable(result.subList(2, result.size)) { IndexCbbcOutstandingDistributionEntry(it) }?.singleOrNull()?.let { entry ->
                                IndexCbbcOutstandingDistributionResponseData(
                                        requestTime = requestTime,
                                        contentTime = marketContentTime,
                                        entry = entry)
                            }
                        }
                    }
                }
    }
}
