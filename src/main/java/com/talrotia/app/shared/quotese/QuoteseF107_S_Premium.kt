/*
 * Reads field id "107" from fieldMap as S_Premium, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF107_S_Premium : QuoteseDataField {
    companion object {
        const val id: String = "107"
    }

    val S_Premium: String?
        get() = fieldMap[id]
}
