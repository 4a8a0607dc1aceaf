/*
 * D_POSAskPriceLowerLimit reads key "530" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF530_D_POSAskPriceLowerLimit : QuoteseDataField {
    companion object {
        const val id: String = "530"
    }

    val D_POSAskPriceLowerLimit: String?
        get() = fieldMap[id]
}
