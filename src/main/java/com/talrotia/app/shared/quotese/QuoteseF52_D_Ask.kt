/*
 * D_Ask reads key "52" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF52_D_Ask : QuoteseDataField {
    companion object {
        const val id: String = "52"
    }

    val D_Ask: String?
        get() = fieldMap[id]
}
