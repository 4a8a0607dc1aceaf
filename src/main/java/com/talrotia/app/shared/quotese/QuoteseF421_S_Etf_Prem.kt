/*
 * S_Etf_Prem reads key "421" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF421_S_Etf_Prem : QuoteseDataField {
    companion object {
        const val id: String = "421"
    }

    val S_Etf_Prem: String?
        get() = fieldMap[id]
}
