/*
 * Reads the nullable S_CurrencyFinStmt from fieldMap under id "210" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF210_S_CurrencyFinStmt : QuoteseDataField {
    companion object {
        const val id: String = "210"
    }

    val S_CurrencyFinStmt: String?
        get() = fieldMap[id]
}
