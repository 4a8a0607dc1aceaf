/*
 * D_POSBidPriceUpperLimit reads key "527" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF527_D_POSBidPriceUpperLimit : QuoteseDataField {
    companion object {
        const val id: String = "527"
    }

    val D_POSBidPriceUpperLimit: String?
        get() = fieldMap[id]
}
