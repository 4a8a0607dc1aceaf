package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.BrokerInfoData

data object QuoteseSR5_Broker : QuoteseStringResource<List<BrokerInfoData>>("5") {

    override fun formatRawData(rawData: String): List<BrokerInfoData>? {
        // Any exception while parsing makes the whole result null rather than a partial list.
        return runCatching {
            return@runCatching rawData.split("\\|".toRegex()).mapNotNull {
                // A record is kept only if it has exactly six comma-separated fields and a
                // non-empty first field (pid); other records are silently dropped.
                it.split(",").takeIf { it.size == 6 }?.takeIf { it.firstOrNull().isNullOrEmpty().not() }
            }.map {
                val pid = it.first()
                val name = it.getOrNull(1)
                val code = it.getOrNull(2)
                val country = it.getOrNull(3)
                val region = it.getOrNull(4)
                val sectorIdString = it.getOrNull(5)
                // Sector ids are split on single whitespace characters, so "1 2" gives ["1","2"],
                // but an empty field gives [""], not an empty list.
                val sectorIdArray = sectorIdString?.split("\\s".toRegex()) ?: emptyList()
                return@map BrokerInfoData(
                    pid = pid,
                    code = code,
                    name = name,
                    country = country,
                    region = region,
                    sectorIdArray = sectorIdArray
                )
            }
        }.getOrNull()
    }

}
