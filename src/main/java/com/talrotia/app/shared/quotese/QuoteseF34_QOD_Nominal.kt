/*
 * QOD_Nominal reads key "34" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF34_QOD_Nominal : QuoteseDataField {
    companion object {
        const val id: String = "34"
    }

    val QOD_Nominal: String?
        get() = fieldMap[id]
}
