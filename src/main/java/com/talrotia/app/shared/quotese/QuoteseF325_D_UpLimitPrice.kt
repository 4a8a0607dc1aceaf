/*
 * D_UpLimitPrice reads key "325" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF325_D_UpLimitPrice : QuoteseDataField {
    companion object {
        const val id: String = "325"
    }

    val D_UpLimitPrice: String?
        get() = fieldMap[id]
}
