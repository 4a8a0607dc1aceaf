/*
 * S_CASIndicator reads key "429" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF429_S_CASIndicator : QuoteseDataField {
    companion object {
        const val id: String = "429"
    }

    val S_CASIndicator: String?
        get() = fieldMap[id]
}
