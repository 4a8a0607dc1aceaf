/*
 * S_freefloatISC reads key "324" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF324_S_freefloatISC : QuoteseDataField {
    companion object {
        const val id: String = "324"
    }

    val S_freefloatISC: String?
        get() = fieldMap[id]
}
