/*
 * S_SMA10 reads key "5" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF5_S_SMA10 : QuoteseDataField {
    companion object {
        const val id: String = "5"
    }

    val S_SMA10: String?
        get() = fieldMap[id]
}
