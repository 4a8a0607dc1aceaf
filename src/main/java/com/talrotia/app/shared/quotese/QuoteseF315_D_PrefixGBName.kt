/*
 * D_PrefixGBName reads key "315" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF315_D_PrefixGBName : QuoteseDataField {
    companion object {
        const val id: String = "315"
    }

    val D_PrefixGBName: String?
        get() = fieldMap[id]
}
