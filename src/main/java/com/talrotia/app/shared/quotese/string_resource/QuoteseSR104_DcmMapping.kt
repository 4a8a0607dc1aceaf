/*
 * Parses "#"-separated records, each with four "|" fields, into a list of DtdcMappingData. Records
 * with any other shape are skipped.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.DtdcMappingData

object QuoteseSR104_DcmMapping: QuoteseStringResource<List<DtdcMappingData>>("104") {
    override fun formatRawData(rawData: String): List<DtdcMappingData> {
        return buildList {
            // A record whose field count is not four maps to null and is dropped. Empty input
            // gives one empty record, so the result is an empty list rather than an error. For
            // example, "p|a|c|b#x|y" yields a single item.
            rawData.split("#").forEach { rawDataItem ->
                rawDataItem.split("|").let { rawDataLine ->
                    if (rawDataLine.size != 4) return@let null
                    // Only fields 0 and 2 are kept: "p|a|c|b" gives hStockCode p, aStockCode c.
                    DtdcMappingData(
                            hStockCode = rawDataLine[0],
                            aStockCode = rawDataLine[2]
                    )
                }?.let {
                    add(it)
                }
            }
        }
    }
}
