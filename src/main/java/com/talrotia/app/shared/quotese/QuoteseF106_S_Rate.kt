/*
 * Reads field id "106" from fieldMap as s_Rate, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF106_S_Rate : QuoteseDataField {
    companion object {
        const val id: String = "106"
    }

    val s_Rate: String?
        get() = fieldMap[id]
}
