/*
 * Parses "|"-separated sector records, each with five comma-separated fields, into SectorData
 * holding a trimmed code, three names and a list of related codes.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.SectorData

internal object QuoteseSR81_SectorList :
    QuoteseStringResource<List<SectorData>>("81") {

    override fun formatRawData(rawData: String): List<SectorData> {

        return rawData.split("|").mapNotNull { it ->
            it.split(",")
                .takeIf { it.size == 5 }
                ?.let {
                    val code = it.getOrNull(0)?.trim().orEmpty()
                    val engName = it.getOrNull(1)?.trim().orEmpty()
                    val tcName = it.getOrNull(2)?.trim().orEmpty()
                    val scName = it.getOrNull(3)?.trim().orEmpty()
                    // Related codes are separated by spaces, and empty pieces from doubled spaces
                    // are removed.
                    val relatedCodes = it.getOrNull(4)?.split(" ")
                        ?.map { it.trim() }
                        ?.filter { it.isNotEmpty() } ?: emptyList()
                    SectorData(
                        code = code,
                        engName = engName,
                        tcName = tcName,
                        scName = scName,
                        relatedCodes = relatedCodes
                    )
                }
        }
    }
}
