/*
 * Reads QOD_Fluctuation from fieldMap under id "142" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF142_QOD_Fluctuation : QuoteseDataField {
    companion object {
        const val id: String = "142"
    }

    val QOD_Fluctuation: String?
        get() = fieldMap[id]
}
