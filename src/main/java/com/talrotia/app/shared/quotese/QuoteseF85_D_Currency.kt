/*
 * D_Currency reads key "85" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF85_D_Currency : QuoteseDataField {
    companion object {
        const val id: String = "85"
    }

    val D_Currency: String?
        get() = fieldMap[id]
}
