/*
 * Turns pipe-separated industry rows into IndustryData. It keeps only rows with exactly four
 * comma-separated fields and trims the spaces around each field.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.IndustryData

object QuoteseSR77_IndustryWithoutStockCode : QuoteseStringResource<List<IndustryData>>("77") {
    override fun formatRawData(rawData: String): List<IndustryData> {
        // For example, " X1 ,a,b,c" gives code "X1". Rows with three or five fields are dropped,
        // and so is the empty trailing segment.
        return rawData.split("|").mapNotNull { data -> data.split(",").takeIf { it.size == 4 } }
            .mapNotNull { split ->
                IndustryData(
                    code = split.getOrNull(0)?.trim() ?: "",
                    tcName = split.getOrNull(1)?.trim() ?: "",
                    scName = split.getOrNull(2)?.trim() ?: "",
                    engName = split.getOrNull(3)?.trim() ?: ""
                )
            }
    }
}
