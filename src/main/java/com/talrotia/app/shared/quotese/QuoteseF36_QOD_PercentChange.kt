/*
 * QOD_PercentChange reads key "36" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF36_QOD_PercentChange : QuoteseDataField {
    companion object {
        const val id: String = "36"
    }

    val QOD_PercentChange: String?
        get() = fieldMap[id]
}
