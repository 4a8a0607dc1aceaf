/*
 * D_PercentOutstandingQuantity reads key "76" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF76_D_PercentOutstandingQuantity : QuoteseDataField {
    companion object {
        const val id: String = "76"
    }

    val D_PercentOutstandingQuantity: String?
        get() = fieldMap[id]
}
