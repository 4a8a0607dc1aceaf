/*
 * Reads the nullable E_StkSuspendReminder from fieldMap under id "286" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF286_E_StkSuspendReminder : QuoteseDataField {
    companion object {
        const val id: String = "286"
    }

    val E_StkSuspendReminder: String?
        get() = fieldMap[id]
}
