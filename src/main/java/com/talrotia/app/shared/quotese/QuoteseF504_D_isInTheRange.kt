/*
 * D_isInTheRange reads key "504" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF504_D_isInTheRange : QuoteseDataField {
    companion object {
        const val id: String = "504"
    }

    val D_isInTheRange: String?
        get() = fieldMap[id]
}
