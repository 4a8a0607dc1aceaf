/*
 * Reads field id "111" from fieldMap as s_WarExpiring, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF111_S_WarExpiring : QuoteseDataField {
    companion object {
        const val id: String = "111"
    }

    val s_WarExpiring: String?
        get() = fieldMap[id]
}
