package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.DtdcMappingData

object QuoteseSR40_DtdcMapping : QuoteseStringResource<List<DtdcMappingData>>("40") {
    // entries separated by '#', each made of four '|' separated fields
    override fun formatRawData(rawData: String): List<DtdcMappingData> =
        rawData.split(Chars.HASH).mapNotNull {
            // Entries without exactly four fields are dropped, so data[0] and data[2] never throw;
            // fields 1 and 3 are unused.
            val data = it.split(Chars.VERTICAL_LINE).takeIf { it.size == 4 } ?: return@mapNotNull null // important data check
            DtdcMappingData(
                hStockCode = data[0],
                aStockCode = data[2],
            )
        }
}
