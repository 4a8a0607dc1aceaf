/*
 * D_E_P_E reads key "57" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF57_D_E_P_E : QuoteseDataField {
    companion object {
        const val id: String = "57"
    }

    val D_E_P_E: String?
        get() = fieldMap[id]
}
