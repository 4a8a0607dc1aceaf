/*
 * d_NoOfStockBreak52wHigh reads key "411" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF411_D_NoOfStockBreak52wHigh : QuoteseDataField {
    companion object {
        const val id: String = "411"
    }

    val d_NoOfStockBreak52wHigh: String?
        get() = fieldMap[id]
}
