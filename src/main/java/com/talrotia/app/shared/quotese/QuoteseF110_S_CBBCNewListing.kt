/*
 * Reads field id "110" from fieldMap as s_CBBCNewListing, null when absent.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF110_S_CBBCNewListing : QuoteseDataField {
    companion object {
        const val id: String = "110"
    }

    val s_CBBCNewListing: String?
        get() = fieldMap[id]
}
