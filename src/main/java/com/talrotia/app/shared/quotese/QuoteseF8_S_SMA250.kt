/*
 * S_SMA250 reads key "8" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF8_S_SMA250 : QuoteseDataField {
    companion object {
        const val id: String = "8"
    }

    val S_SMA250: String?
        get() = fieldMap[id]
}
