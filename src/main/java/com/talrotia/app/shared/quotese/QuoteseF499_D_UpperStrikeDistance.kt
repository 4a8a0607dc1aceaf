/*
 * D_UpperStrikeDistance reads key "499" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF499_D_UpperStrikeDistance : QuoteseDataField {
    companion object {
        const val id: String = "499"
    }

    val D_UpperStrikeDistance: String?
        get() = fieldMap[id]
}
