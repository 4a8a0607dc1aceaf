/*
 * D_StrikeDistanceRate reads key "503" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF503_D_StrikeDistanceRate : QuoteseDataField {
    companion object {
        const val id: String = "503"
    }

    val D_StrikeDistanceRate: String?
        get() = fieldMap[id]
}
