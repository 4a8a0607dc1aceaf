/*
 * D_StrikeWidth reads key "505" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF505_D_StrikeWidth : QuoteseDataField {
    companion object {
        const val id: String = "505"
    }

    val D_StrikeWidth: String?
        get() = fieldMap[id]
}
