/*
 * D_LowerStrikeDistanceRate reads key "502" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF502_D_LowerStrikeDistanceRate : QuoteseDataField {
    companion object {
        const val id: String = "502"
    }

    val D_LowerStrikeDistanceRate: String?
        get() = fieldMap[id]
}
