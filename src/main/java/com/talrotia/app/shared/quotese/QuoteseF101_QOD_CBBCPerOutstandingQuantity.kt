/*
 * Exposes the raw string at field id "101" from fieldMap as qOD_CBBCPerOutstandingQuantity, or
 * null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF101_QOD_CBBCPerOutstandingQuantity : QuoteseDataField {
    companion object {
        const val id: String = "101"
    }

    val qOD_CBBCPerOutstandingQuantity: String?
        get() = fieldMap[id]
}
