/*
 * D_CNAV reads key "289" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF289_D_CNAV : QuoteseDataField {
    companion object {
        const val id: String = "289"
    }

    val D_CNAV: String?
        get() = fieldMap[id]
}
