/*
 * D_Close reads key "49" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF49_D_Close : QuoteseDataField {
    companion object {
        const val id: String = "49"
    }

    val D_Close: String?
        get() = fieldMap[id]
}
