/*
 * d_NoOfStockBreak52wLow reads key "412" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF412_D_NoOfStockBreak52wLow : QuoteseDataField {
    companion object {
        const val id: String = "412"
    }

    val d_NoOfStockBreak52wLow: String?
        get() = fieldMap[id]
}
