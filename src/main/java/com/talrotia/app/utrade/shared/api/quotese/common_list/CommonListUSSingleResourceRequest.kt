/*
 * US counterpart of the single-resource request. It reads line one as the US request time and line
 * two as the US content time, then hands the remaining lines to parseCsvTable. The row whose
 * column "1" equals quoteseStringResource.id supplies raw text from column "458", which
 * formatRawData turns into the typed value.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseStringResource
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class CommonListUSSingleResourceRequest<
        REQUEST: MultiCodeQuoteseRequestParameter,
        DATA,
        RESOURCE: QuoteseStringResource<DATA>,
        >(
    val quoteseStringResource: RESOURCE,
): CommonListUSRT<REQUEST, CommonListSingleUsResourceResponseData<DATA>>() {

    override val responseDeserializer: (rawResponse: String) -> CommonListSingleUsResourceResponseData<DATA>? = { rawResponse ->
        val rawRows = rawResponse.split('\n')
        val csvRows = QuoteseApi.parseCsvTable(lines = rawRows.drop(2))

        val stringResourceRawData = csvRows
            ?.let { rows ->
                buildMap {
                    // Rows missing either column are skipped, and a repeated id keeps the last
                    // row's text.
                    rows.forEach { row ->
                        row["1"]?.let { stringResourceId ->
                            row["458"]?.let { rawData ->
                                stringResourceId to rawData
                            }
                        }?.let { pair -> put(pair.first, pair.second) }
                    }
                }
            }
            ?.get(quoteseStringResource.id)
        val data = stringResourceRawData?.let { quoteseStringResource.formatRawData(it) }

        rawRows.getOrNull(0)?.let { rawRequestTime ->
            val requestTime = QuoteseApi.parseUsRequestTime(timestamp = rawRequestTime)
            // Only a response without a newline returns null; a missing or unformattable resource
            // still yields an object with null rawData or data.
            rawRows.getOrNull(1)?.let { rawContentTime ->
                val contentTime = QuoteseApi.parseUsContentTime(timestamp = rawContentTime)
                CommonListSingleUsResourceResponseData<DATA>(
                    requestTime = requestTime,
                    contentTime = contentTime,
                    rawData = stringResourceRawData,
                    data = data,
                )
            }
        }
    }
}
