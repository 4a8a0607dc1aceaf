/*
 * D_UpperStrikePrice reads key "495" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF495_D_UpperStrikePrice : QuoteseDataField {
    companion object {
        const val id: String = "495"
    }

    val D_UpperStrikePrice: String?
        get() = fieldMap[id]
}
