/*
 * D_LowerStrikeDistance reads key "501" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF501_D_LowerStrikeDistance : QuoteseDataField {
    companion object {
        const val id: String = "501"
    }

    val D_LowerStrikeDistance: String?
        get() = fieldMap[id]
}
