/*
 * Reads field id "112" from fieldMap as s_CBBCExpiring, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF112_S_CBBCExpiring : QuoteseDataField {
    companion object {
        const val id: String = "112"
    }

    val s_CBBCExpiring: String?
        get() = fieldMap[id]
}
