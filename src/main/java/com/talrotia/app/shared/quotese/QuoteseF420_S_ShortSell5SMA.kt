/*
 * S_ShortSell5SMA reads key "420" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF420_S_ShortSell5SMA : QuoteseDataField {
    companion object {
        const val id: String = "420"
    }

    val S_ShortSell5SMA: String?
        get() = fieldMap[id]
}
