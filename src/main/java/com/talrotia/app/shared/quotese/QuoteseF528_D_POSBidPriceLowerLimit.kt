/*
 * D_POSBidPriceLowerLimit reads key "528" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF528_D_POSBidPriceLowerLimit : QuoteseDataField {
    companion object {
        const val id: String = "528"
    }

    val D_POSBidPriceLowerLimit: String?
        get() = fieldMap[id]
}
