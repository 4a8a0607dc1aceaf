/*
 * QOD_Turnover reads key "37" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF37_QOD_Turnover : QuoteseDataField {
    companion object {
        const val id: String = "37"
    }

    val QOD_Turnover: String?
        get() = fieldMap[id]
}
