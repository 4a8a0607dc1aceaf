/*
 * D_UnderlyingWARTurnover reads key "94" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF94_D_UnderlyingWARTurnover : QuoteseDataField {
    companion object {
        const val id: String = "94"
    }

    val D_UnderlyingWARTurnover: String?
        get() = fieldMap[id]
}
