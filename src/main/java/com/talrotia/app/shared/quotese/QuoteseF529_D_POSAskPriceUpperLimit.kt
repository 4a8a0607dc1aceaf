/*
 * D_POSAskPriceUpperLimit reads key "529" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF529_D_POSAskPriceUpperLimit : QuoteseDataField {
    companion object {
        const val id: String = "529"
    }

    val D_POSAskPriceUpperLimit: String?
        get() = fieldMap[id]
}
