/*
 * D_UpperStrikeDistanceRate reads key "500" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF500_D_UpperStrikeDistanceRate : QuoteseDataField {
    companion object {
        const val id: String = "500"
    }

    val D_UpperStrikeDistanceRate: String?
        get() = fieldMap[id]
}
