/*
 * D_CASDirection reads key "427" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF427_D_CASDirection : QuoteseDataField {
    companion object {
        const val id: String = "427"
    }

    val D_CASDirection: String?
        get() = fieldMap[id]
}
