/*
 * Parses the pipe-separated d_AllBuySellTurnoverRatio text into a BuySellTurnoverRatioBarStruct,
 * reading ask AM, bid AM, ask PM and bid PM in that order. Null text, or any missing or
 * non-numeric field among the first four, returns null.
 */
@file:JvmName("BuySellTurnoverRatioBarStructKt")

package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.shared.quotese.QuoteseF455_D_AllBuySellTurnoverRatio

fun <T: QuoteseF455_D_AllBuySellTurnoverRatio> T.toBuySellTurnoverRatioBarStruct() : BuySellTurnoverRatioBarStruct? {
    this.d_AllBuySellTurnoverRatio?.let { d_AllBuySellTurnoverRatio ->
        d_AllBuySellTurnoverRatio.split('|')?.let { ol ->
            val askAM = ol.getOrNull(0)?.toDoubleOrNull() ?: return null
            val bidAM = ol.getOrNull(1)?.toDoubleOrNull() ?: return null
            val askPM = ol.getOrNull(2)?.toDoubleOrNull() ?: return null
            val bidPM = ol.getOrNull(3)?.toDoubleOrNull() ?: return null
            // Fields after the fourth are ignored, so "1|2|3|4|9" still succeeds.
            return BuySellTurnoverRatioBarStruct(askAM, bidAM,
                askPM, bidPM)
        } ?: return null
    } ?: return null
}
