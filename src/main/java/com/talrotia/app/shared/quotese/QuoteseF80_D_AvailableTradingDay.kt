/*
 * D_AvailableTradingDay reads key "80" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF80_D_AvailableTradingDay : QuoteseDataField {
    companion object {
        const val id: String = "80"
    }

    val D_AvailableTradingDay: String?
        get() = fieldMap[id]
}
