/*
 * Splits the pipe-separated field into up, noChange, down and noTurnover, in that order, or
 * returns null.
 */
@file:JvmName("IndustryPriceUpDownRatioBarStructKt")

package com.talrotia.app.utrade.shared.api.model

import com.talrotia.app.shared.quotese.QuoteseF160_D_IndustryPriceUpDown

fun <T: QuoteseF160_D_IndustryPriceUpDown> T.toIndustryPriceUpDownRatioBarStruct(): IndustryPriceUpDownRatioBarStruct? {
    val data = d_IndustryPriceUpDown ?: return null
    // Segments past the fourth are ignored; "3|1|2" yields three parts, so the fourth lookup
    // returns null.
    val list = data.split('|')
    return IndustryPriceUpDownRatioBarStruct(
        up = list.getOrNull(0) ?: return null,
        noChange = list.getOrNull(1) ?: return null,
        down = list.getOrNull(2) ?: return null,
        noTurnover = list.getOrNull(3) ?: return null,
    )
}
