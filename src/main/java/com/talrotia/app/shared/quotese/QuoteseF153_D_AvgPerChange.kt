/*
 * Reads d_AvgPerChange from fieldMap under id "153" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF153_D_AvgPerChange : QuoteseDataField {
    companion object {
        const val id: String = "153"
    }

    val d_AvgPerChange: String?
        get() = fieldMap[id]
}
