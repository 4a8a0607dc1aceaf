/*
 * D_CASRefPrice reads key "424" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF424_D_CASRefPrice : QuoteseDataField {
    companion object {
        const val id: String = "424"
    }

    val D_CASRefPrice: String?
        get() = fieldMap[id]
}
