/*
 * D_IntervalChg reads key "460" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF460_D_IntervalChg : QuoteseDataField {
    companion object {
        const val id: String = "460"
    }

    val D_IntervalChg: String?
        get() = fieldMap[id]
}
