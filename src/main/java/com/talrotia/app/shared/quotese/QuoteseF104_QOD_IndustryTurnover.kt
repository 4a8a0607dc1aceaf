/*
 * Reads field id "104" from fieldMap as qOD_IndustryTurnover, null when absent.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF104_QOD_IndustryTurnover : QuoteseDataField {
    companion object {
        const val id: String = "104"
    }

    val qOD_IndustryTurnover: String?
        get() = fieldMap[id]
}
