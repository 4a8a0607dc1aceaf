/*
 * D_TurnoverChgBy15min reads key "471" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF471_D_TurnoverChgBy15min : QuoteseDataField {
    companion object {
        const val id: String = "471"
    }

    val D_TurnoverChgBy15min: String?
        get() = fieldMap[id]
}
