/*
 * Turns a "$"-separated distribution string into bull and bear lists of
 * MarketOutstandingDistributionItem inside MarketOutstandingDistributionData. The quote extension
 * unwraps the optional string and hands it to the String parser. A broken entry is dropped on its
 * own, and the rest are kept.
 */
package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.quotese.QuoteseF483_S_IndexCBBCOutstandingDistribution

fun <T : QuoteseF483_S_IndexCBBCOutstandingDistribution> T.toMarketOutstandingDistributionData(): MarketOutstandingDistributionData {
    // When the string is null, the no-argument MarketOutstandingDistributionData is returned
    // instead.
    return this.s_IndexCBBCOutstandingDistribution
        ?.toMarketOutstandingDistributionData()
        ?: MarketOutstandingDistributionData()
}

@Suppress("SpellCheckingInspection")
fun String.toMarketOutstandingDistributionData(): MarketOutstandingDistributionData {
    val bullList = mutableListOf<MarketOutstandingDistributionItem>()
    val bearList = mutableListOf<MarketOutstandingDistributionItem>()

    // Entries are separated by "$"; each entry is "<price>:<type>|<value>|<value>|<value>|<value>"
    this.split("$").forEach {
        // Entries without exactly one ":" are skipped, including the single empty piece that an
        // empty string splits into.
        val item = it.split(":").let { if (it.size == 2) it else null } ?: return@forEach

        // Malformed entries are skipped
        runCatching {
            // Unparseable or missing numbers become null rather than dropping the entry.
            val strikePrice = item[0].toDoubleOrNull()

            val fields = item[1].split("|")

            // Any type other than BULL or BEAR throws, and runCatching drops only that entry.
            val isBull = when (fields.getOrNull(0)) {
                "BULL" -> true
                "BEAR" -> false
                else -> throw Exception()
            }

            val avgPrice = fields.getOrNull(1)?.toDoubleOrNull()
            val percent = fields.getOrNull(2)?.toDoubleOrNull()
            val outstandingPercent = fields.getOrNull(3)?.toDoubleOrNull()
            val marketTurnover = fields.getOrNull(4)?.toDoubleOrNull()

            if (isBull) {
                // Values go in by position: "80.5:BULL|1.2|30|40|5" gives callPrice 80.5,
                // outstanding 1.2, equivalentShare 30, outstandingPercent 40 and quantity 5.
                bullList += MarketOutstandingDistributionItem(
                    isBull,
                    strikePrice,
                    avgPrice,
                    percent,
                    outstandingPercent,
                    marketTurnover
                )
            } else {
                bearList += MarketOutstandingDistributionItem(
                    isBull,
                    strikePrice,
                    avgPrice,
                    percent,
                    outstandingPercent,
                    marketTurnover
                )
            }
        }
    }
    return MarketOutstandingDistributionData(bullList, bearList)
}
