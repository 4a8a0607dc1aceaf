/*
 * D_LowerStrikePrice reads key "494" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF494_D_LowerStrikePrice : QuoteseDataField {
    companion object {
        const val id: String = "494"
    }

    val D_LowerStrikePrice: String?
        get() = fieldMap[id]
}
