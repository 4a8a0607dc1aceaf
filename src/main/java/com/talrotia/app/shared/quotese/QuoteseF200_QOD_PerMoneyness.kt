/*
 * Reads the nullable QOD_PerMoneyness from fieldMap under id "200" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF200_QOD_PerMoneyness : QuoteseDataField {
    companion object {
        const val id: String = "200"
    }

    val QOD_PerMoneyness: String?
        get() = fieldMap[id]
}
