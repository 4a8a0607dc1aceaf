/*
 * S_SMA20 reads key "6" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF6_S_SMA20 : QuoteseDataField {
    companion object {
        const val id: String = "6"
    }

    val S_SMA20: String?
        get() = fieldMap[id]
}
