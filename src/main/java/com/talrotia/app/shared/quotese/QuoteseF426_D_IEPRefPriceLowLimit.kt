/*
 * D_IEPRefPriceLowLimit reads key "426" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF426_D_IEPRefPriceLowLimit : QuoteseDataField {
    companion object {
        const val id: String = "426"
    }

    val D_IEPRefPriceLowLimit: String?
        get() = fieldMap[id]
}
