/*
 * D_Bid reads key "53" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF53_D_Bid : QuoteseDataField {
    companion object {
        const val id: String = "53"
    }

    val D_Bid: String?
        get() = fieldMap[id]
}
