/*
 * Splits "|"-separated packets at the first comma into a code and a name, so names may contain
 * commas; a packet with no comma gets an empty name.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.UsIndustryData

data object QuoteseSR90_UsIndustry : QuoteseStringResource<List<UsIndustryData>?>("90") {
    override fun formatRawData(rawData: String): List<UsIndustryData>? {
        return rawData.split("|")
            .mapNotNull { packet ->
                packet.split(",", limit = 2).let { data ->
                    data.getOrNull(0)?.let { code ->
                        UsIndustryData(
                            code = code,
                            name = data.getOrNull(1) ?: "",
                        )
                    }
                }
            }
    }
}
