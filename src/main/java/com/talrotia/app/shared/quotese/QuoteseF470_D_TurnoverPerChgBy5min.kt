/*
 * D_TurnoverPerChgBy5min reads key "470" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF470_D_TurnoverPerChgBy5min : QuoteseDataField {
    companion object {
        const val id: String = "470"
    }

    val D_TurnoverPerChgBy5min: String?
        get() = fieldMap[id]
}
