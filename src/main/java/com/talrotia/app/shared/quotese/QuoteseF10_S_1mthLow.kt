/*
 * Reads field id "10" from fieldMap as S_1mthLow, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF10_S_1mthLow : QuoteseDataField {
    companion object {
        const val id: String = "10"
    }

    val S_1mthLow: String?
        get() = fieldMap[id]
}
