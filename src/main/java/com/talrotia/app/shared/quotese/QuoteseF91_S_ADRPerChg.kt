/*
 * S_ADRPerChg reads key "91" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF91_S_ADRPerChg : QuoteseDataField {
    companion object {
        const val id: String = "91"
    }

    val S_ADRPerChg: String?
        get() = fieldMap[id]
}
