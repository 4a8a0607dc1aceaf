/*
 * Converts a map's "bidPer" and "askPer" entries into SummaryBidAskForceBarData, or gives null
 * when either is missing.
 */
@file:JvmName("SummaryBidAskForceBarDataKt")

package com.talrotia.app.shared.dclb.model.quote

fun Map<String, Double>.formatSummaryBidAskForceBarData(): SummaryBidAskForceBarData? {
    return try {
        // This return exits the whole function, so a built result always has both bid and ask set.
        val bid = this["bidPer"] ?: return null
        val ask = this["askPer"] ?: return null
        SummaryBidAskForceBarData(
            bid = bid,
            ask = ask,
        )
    } catch (e: Throwable) {
        null
    }
}
