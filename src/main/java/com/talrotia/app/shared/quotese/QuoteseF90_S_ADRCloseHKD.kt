/*
 * S_ADRCloseHKD reads key "90" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF90_S_ADRCloseHKD : QuoteseDataField {
    companion object {
        const val id: String = "90"
    }

    val S_ADRCloseHKD: String?
        get() = fieldMap[id]
}
