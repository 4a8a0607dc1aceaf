/*
 * Reads the nullable d_IndustryPriceUpDown from fieldMap under id "160" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF160_D_IndustryPriceUpDown : QuoteseDataField {
    companion object {
        const val id: String = "160"
    }

    val d_IndustryPriceUpDown: String?
        get() = fieldMap[id]
}
