/*
 * Reads field id "119" from fieldMap as d_SingleQty, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF119_D_SingleQty : QuoteseDataField {
    companion object {
        const val id: String = "119"
    }

    val d_SingleQty: String?
        get() = fieldMap[id]
}
