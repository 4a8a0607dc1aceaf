/*
 * QOD_Change reads key "40" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF40_QOD_Change : QuoteseDataField {
    companion object {
        const val id: String = "40"
    }

    val QOD_Change: String?
        get() = fieldMap[id]
}
