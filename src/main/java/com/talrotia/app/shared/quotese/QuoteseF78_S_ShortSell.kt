/*
 * S_ShortSell reads key "78" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF78_S_ShortSell : QuoteseDataField {
    companion object {
        const val id: String = "78"
    }

    val S_ShortSell: String?
        get() = fieldMap[id]
}
