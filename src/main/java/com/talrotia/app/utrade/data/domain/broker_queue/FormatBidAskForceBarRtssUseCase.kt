/*
 * Turns a two-field pipe-separated response into bid and ask percentages of the fields' sum, or
 * null for a wrong field count, a non-numeric field, a zero total or any thrown error.
 */
package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.dclb.model.quote.SummaryBidAskForceBarData

import javax.inject.Inject

class FormatBidAskForceBarRtssUseCase @Inject constructor(
) {

    operator fun invoke(rawResponse: String?): SummaryBidAskForceBarData? = runCatching {
        val rtss = rawResponse?.split("|")?.takeIf { it.size == 2 } ?: return@runCatching null
        val sellSize = rtss.lastOrNull()?.toDoubleOrNull() ?: return@runCatching null
        val buySize = rtss.firstOrNull()?.toDoubleOrNull() ?: return@runCatching null
        val total = (sellSize + buySize).takeIf { it != 0.0 } ?: return@runCatching null

        // For "30|70", bid is 70/100*100 = 70 and ask is 30/100*100 = 30, so bid takes the last
        // field's share.
        SummaryBidAskForceBarData(
            bid = (sellSize / total) * 100,
            ask = (buySize / total) * 100,
        )
    }.getOrNull()

}
