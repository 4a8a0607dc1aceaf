/*
 * Builds bar data from a map of bid and ask shares and their AM/PM splits. It returns null when
 * all four products are zero or anything throws. Display values are the products as truncated
 * percentages. Weights are the same products adjusted so that small bars stay visible.
 */
package com.talrotia.app.shared.dclb.model.quote

fun Map<String, Double>.formatTransQueueBuySellForceBarData(): TransQueueBuySellForceBarData? {
    return try {
        val bidPer = get("bidPer")
        val askPer = get("askPer")
        // A missing split or side share makes times return null, which then counts as 0.0.
        val bidAM = get("bidAMPer").times(bidPer) ?: 0.0
        val bidPM = get("bidPMPer").times(bidPer) ?: 0.0
        val askAM = get("askAMPer").times(askPer) ?: 0.0
        val askPM = get("askPMPer").times(askPer) ?: 0.0
        if (bidAM == 0.0 && bidPM == 0.0 && askAM == 0.0 && askPM == 0.0) {
            return null
        }
        // Display uses the unadjusted product: 0.5 * 0.513 = 0.2565, which gives 25.
        val barDisplayBidAM = (bidAM * 100).toInt()
        val barDisplayBidPM = (bidPM * 100).toInt()
        val barDisplayAskAM = (askAM * 100).toInt()
        val barDisplayAskPM = (askPM * 100).toInt()
        // Ask PM sits at index 2 and ask AM at index 3, and the constructor reads them back in
        // that order.
        val dataList = arrayListOf(bidAM, bidPM, askPM, askAM)
        var otherPercentTotal = 1.0
        var totalPercent = 0.0
        // Tiny shares are dropped, small ones get a minimum width; the rest is rescaled below
        for ((index, value) in dataList.withIndex()) {
            if (value < 0.005) {
                dataList[index] = 0.0
                otherPercentTotal += dataList[index]
            } else if (value in 0.005..0.1) {
                otherPercentTotal -= 0.1
                dataList[index] = 0.1
            } else {
                totalPercent += value
            }
        }
        // Only values above 0.1 are rescaled. Example: shares 0.05 and 0.5 become 0.1 and
        // 0.5*0.9/0.5 = 0.9.
        for ((index, value) in dataList.withIndex()) {
            // Here totalPercent is above zero, because any value over 0.1 was summed in the first
            // pass.
            if (value > 0.1) {
                dataList[index] = (value * otherPercentTotal) / totalPercent
            }
        }

        TransQueueBuySellForceBarData(
            weightBidAMPer = dataList.getOrNull(0),
            weightBidPMPer = dataList.getOrNull(1),
            displayBidAMPer = barDisplayBidAM,
            displayBidPMPer = barDisplayBidPM,
            weightAskAMPer = dataList.getOrNull(3),
            weightAskPMPer = dataList.getOrNull(2),
            displayAskAMPer = barDisplayAskAM,
            displayAskPMPer = barDisplayAskPM
        )
    } catch (e: Throwable) {
        null
    }
}

/**
 * Yields null when either operand is null, so the caller can substitute a default.
 */
private fun Double?.times(target: Double?): Double? {
    return try {
        val thisTimes = this ?: return null
        val target = target ?: return null
        thisTimes * target
    } catch (e: Throwable) {
        null
    }
}
