/*
 * Reads field id "11" from fieldMap as QOS_52WkHigh, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF11_QOS_52WkHigh : QuoteseDataField {
    companion object {
        const val id: String = "11"
    }

    val QOS_52WkHigh: String?
        get() = fieldMap[id]
}
