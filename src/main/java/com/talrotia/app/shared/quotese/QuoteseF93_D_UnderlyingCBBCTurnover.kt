/*
 * D_UnderlyingCBBCTurnover reads key "93" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF93_D_UnderlyingCBBCTurnover : QuoteseDataField {
    companion object {
        const val id: String = "93"
    }

    val D_UnderlyingCBBCTurnover: String?
        get() = fieldMap[id]
}
