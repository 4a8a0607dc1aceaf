/*
 * QOD_NoOfTransaction reads key "39" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF39_QOD_NoOfTransaction : QuoteseDataField {
    companion object {
        const val id: String = "39"
    }

    val QOD_NoOfTransaction: String?
        get() = fieldMap[id]
}
