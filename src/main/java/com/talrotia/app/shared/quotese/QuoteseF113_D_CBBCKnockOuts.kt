/*
 * Reads field id "113" from fieldMap as d_CBBCKnockOuts, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF113_D_CBBCKnockOuts : QuoteseDataField {
    companion object {
        const val id: String = "113"
    }

    val d_CBBCKnockOuts: String?
        get() = fieldMap[id]
}
