/*
 * QOD_Low reads key "42" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF42_QOD_Low : QuoteseDataField {
    companion object {
        const val id: String = "42"
    }

    val QOD_Low: String?
        get() = fieldMap[id]
}
