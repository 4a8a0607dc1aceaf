/*
 * D_OutstandingQuantity reads key "75" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF75_D_OutstandingQuantity : QuoteseDataField {
    companion object {
        const val id: String = "75"
    }

    val D_OutstandingQuantity: String?
        get() = fieldMap[id]
}
