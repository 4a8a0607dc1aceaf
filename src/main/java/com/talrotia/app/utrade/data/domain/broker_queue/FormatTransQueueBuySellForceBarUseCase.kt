/*
 * Converts four pipe-separated amounts into weights and whole-number percentages of their total.
 * Fields one and two are buy left and right, and fields three and four are sell left and right.
 * Missing or non-numeric fields count as zero. Null or all-zero input returns null.
 */
package com.talrotia.app.utrade.data.domain.broker_queue

import com.talrotia.app.shared.dclb.model.quote.TransQueueBuySellForceBarData

import javax.inject.Inject

class FormatTransQueueBuySellForceBarUseCase @Inject constructor(
) {

    operator fun invoke(rawResponse: String?): TransQueueBuySellForceBarData? {

        rawResponse ?: return null
        val rawList = rawResponse.split("|")
        val v1 = rawList.getOrNull(0)?.toDoubleOrNull() ?: 0.0
        val v2 = rawList.getOrNull(1)?.toDoubleOrNull() ?: 0.0
        val v3 = rawList.getOrNull(2)?.toDoubleOrNull() ?: 0.0
        val v4 = rawList.getOrNull(3)?.toDoubleOrNull() ?: 0.0

        if (v1 == 0.0 && v3 == 0.0 && v2 == 0.0 && v4 == 0.0) return null

        val sum = v1 + v2 + v3 + v4
        // Each weight is a fraction of the total, so 30|20|40|10 gives buy left 0.3, buy right
        // 0.2, sell left 0.4 and sell right 0.1.
        val valueBuyLeft =v1/sum
        val valueSellLeft = v3/sum
        val valueBuyRight =v2/sum
        val valueSellRight =v4/sum

        // toInt truncates, so the percentages can sum below 100; 1|1|1|0 gives 33, 33, 33 and 0.
        val percentBuyLeft = (valueBuyLeft*100).toInt()
        val percentBuyRight = (valueBuyRight*100).toInt()
        val percentSellRight = (valueSellRight*100).toInt()
        val percentSellLeft = (valueSellLeft*100).toInt()

        val valueList = MutableList(4) { when(it) {0->valueBuyLeft; 1-> valueSellLeft; 2-> valueSellRight; 3-> valueBuyRight else -> 0.0} }

        var remaining = 1.0
        var newSum = 1.0

        // small shares are clamped to 0 or 0.1, larger ones are rescaled afterwards
        for (i in valueList.indices) {
            val value = valueList[i]
            if (value < 0.005) {
                valueList[i] = 0.0
                remaining += valueList[i]
            } else if (value in 0.005..0.1) {
                remaining -= 0.1
                valueList[i] = 0.1
            } else {
                newSum += value
            }
        }

        for (i in valueList.indices) {
            if (valueList[i] > 0.1) {
                valueList[i] = valueList[i] * remaining / newSum
            }
        }

        // Left values fill the AM fields and right values fill the PM fields, so AM comes from
        // fields one and three and PM from fields two and four.
        return TransQueueBuySellForceBarData(
            weightBidAMPer = valueBuyLeft,
            weightAskAMPer = valueSellLeft,
            displayBidAMPer = percentBuyLeft,
            displayAskAMPer = percentSellLeft,
            weightBidPMPer = valueBuyRight,
            weightAskPMPer = valueSellRight,
            displayBidPMPer = percentBuyRight,
            displayAskPMPer = percentSellRight,
        )
    }
}
