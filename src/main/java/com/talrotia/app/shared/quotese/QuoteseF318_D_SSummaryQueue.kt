/*
 * D_SSummaryQueue reads key "318" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF318_D_SSummaryQueue : QuoteseDataField {
    companion object {
        const val id: String = "318"
    }

    val D_SSummaryQueue: String?
        get() = fieldMap[id]
}
