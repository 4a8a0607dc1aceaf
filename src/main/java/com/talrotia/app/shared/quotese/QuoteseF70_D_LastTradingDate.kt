/*
 * D_LastTradingDate reads key "70" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF70_D_LastTradingDate : QuoteseDataField {
    companion object {
        const val id: String = "70"
    }

    val D_LastTradingDate: String?
        get() = fieldMap[id]
}
