/*
 * Reads field id "105" from fieldMap as qOD_IndustryPerMT, null when absent.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF105_QOD_IndustryPerMT : QuoteseDataField {
    companion object {
        const val id: String = "105"
    }

    val qOD_IndustryPerMT: String?
        get() = fieldMap[id]
}
