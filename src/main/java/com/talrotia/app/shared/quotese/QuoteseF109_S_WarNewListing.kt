/*
 * Reads field id "109" from fieldMap as s_WarNewListing, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF109_S_WarNewListing : QuoteseDataField {
    companion object {
        const val id: String = "109"
    }

    val s_WarNewListing: String?
        get() = fieldMap[id]
}
