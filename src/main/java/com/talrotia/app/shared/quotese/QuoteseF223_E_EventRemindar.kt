/*
 * Reads E_EventRemindar from fieldMap under id "223" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF223_E_EventRemindar : QuoteseDataField {
    companion object {
        const val id: String = "223"
    }

    val E_EventRemindar: String?
        get() = fieldMap[id]
}
