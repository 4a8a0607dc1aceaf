/*
 * QOD_Volume reads key "38" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF38_QOD_Volume : QuoteseDataField {
    companion object {
        const val id: String = "38"
    }

    val QOD_Volume: String?
        get() = fieldMap[id]
}
