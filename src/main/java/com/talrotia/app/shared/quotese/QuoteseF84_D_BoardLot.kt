/*
 * D_BoardLot reads key "84" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF84_D_BoardLot : QuoteseDataField {
    companion object {
        const val id: String = "84"
    }

    val D_BoardLot: String?
        get() = fieldMap[id]
}
