/*
 * D_MaxTurnoverStock reads key "903" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF903_D_MaxTurnoverStock : QuoteseDataField {
    companion object {
        const val id: String = "903"
    }

    val D_MaxTurnoverStock: String?
        get() = fieldMap[id]
}
