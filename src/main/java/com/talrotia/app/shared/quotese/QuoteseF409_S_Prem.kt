/*
 * S_Prem reads key "409" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF409_S_Prem : QuoteseDataField {
    companion object {
        const val id: String = "409"
    }

    val S_Prem: String?
        get() = fieldMap[id]
}
