/*
 * Reads field id "117" from fieldMap as s_UpLimit, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF117_S_UpLimit : QuoteseDataField {
    companion object {
        const val id: String = "117"
    }

    val s_UpLimit: String?
        get() = fieldMap[id]
}
