/*
 * Reads field id "103" from fieldMap as d_CBBCOutstandingQuantity, null when absent.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF103_D_CBBCOutstandingQuantity : QuoteseDataField {
    companion object {
        const val id: String = "103"
    }

    val d_CBBCOutstandingQuantity: String?
        get() = fieldMap[id]
}
