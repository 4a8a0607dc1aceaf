/*
 * S_1mthHigh reads key "9" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF9_S_1mthHigh : QuoteseDataField {
    companion object {
        const val id: String = "9"
    }

    val S_1mthHigh: String?
        get() = fieldMap[id]
}
