package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.BrokerInfoData

data object QuoteseSR5_Broker : QuoteseStringResource<List<BrokerInfoData>>("5") {

    override fun formatRawData(rawData: String): List<BrokerInfoData>? {
        // Any exception while parsing makes the whole result null rather than a partial list.
        return runCatching {
            return@runCatching rawData.split("\\|".toRegex()).mapNotNull {
                // A record is kept only if it has exactly six comma-separated fields and a
                // non-empty first field (code); other records are silently dropped.
                it.split(",").takeIf { it.size == 6 }?.takeIf { it.firstOrNull().isNullOrEmpty().not() }
            }.map {
                // Broker numbers are split on single whitespace characters, so "1 2" gives
                // ["1","2"], but an empty field gives [""], not an empty list.
                return@map BrokerInfoData(
                    code = it[0],
                    tcName = it[1],
                    scName = it[2],
                    engName = it[3],
                    region = it[4],
                    brokers = it[5].split("\\s".toRegex())
                )
            }
        }.getOrNull()
    }

}
