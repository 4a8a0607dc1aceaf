/*
 * D_Delta reads key "66" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF66_D_Delta : QuoteseDataField {
    companion object {
        const val id: String = "66"
    }

    val D_Delta: String?
        get() = fieldMap[id]
}
