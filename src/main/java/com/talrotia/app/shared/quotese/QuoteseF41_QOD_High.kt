/*
 * QOD_High reads key "41" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF41_QOD_High : QuoteseDataField {
    companion object {
        const val id: String = "41"
    }

    val QOD_High: String?
        get() = fieldMap[id]
}
