/*
 * S_ShortSellPercent reads key "419" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF419_S_ShortSellPercent : QuoteseDataField {
    companion object {
        const val id: String = "419"
    }

    val S_ShortSellPercent: String?
        get() = fieldMap[id]
}
