/*
 * D_Open reads key "54" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF54_D_Open : QuoteseDataField {
    companion object {
        const val id: String = "54"
    }

    val D_Open: String?
        get() = fieldMap[id]
}
