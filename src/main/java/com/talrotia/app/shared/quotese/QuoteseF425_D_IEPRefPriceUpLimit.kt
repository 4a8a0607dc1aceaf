/*
 * D_IEPRefPriceUpLimit reads key "425" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF425_D_IEPRefPriceUpLimit : QuoteseDataField {
    companion object {
        const val id: String = "425"
    }

    val D_IEPRefPriceUpLimit: String?
        get() = fieldMap[id]
}
