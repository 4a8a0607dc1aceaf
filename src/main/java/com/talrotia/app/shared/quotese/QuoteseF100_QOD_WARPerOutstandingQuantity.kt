/*
 * Exposes the raw string at field id "100" from fieldMap as qOD_WARPerOutstandingQuantity, or
 * null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF100_QOD_WARPerOutstandingQuantity : QuoteseDataField {
    companion object {
        const val id: String = "100"
    }

    val qOD_WARPerOutstandingQuantity: String?
        get() = fieldMap[id]
}
