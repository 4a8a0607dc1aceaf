/*
 * D_Spread reads key "86" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF86_D_Spread : QuoteseDataField {
    companion object {
        const val id: String = "86"
    }

    val D_Spread: String?
        get() = fieldMap[id]
}
