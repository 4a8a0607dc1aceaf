/*
 * S_SMA50 reads key "7" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF7_S_SMA50 : QuoteseDataField {
    companion object {
        const val id: String = "7"
    }

    val S_SMA50: String?
        get() = fieldMap[id]
}
