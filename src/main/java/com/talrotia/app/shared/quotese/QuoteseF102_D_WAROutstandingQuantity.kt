/*
 * Reads field id "102" from fieldMap as d_WAROutstandingQuantity, null when absent.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF102_D_WAROutstandingQuantity : QuoteseDataField {
    companion object {
        const val id: String = "102"
    }

    val d_WAROutstandingQuantity: String?
        get() = fieldMap[id]
}
