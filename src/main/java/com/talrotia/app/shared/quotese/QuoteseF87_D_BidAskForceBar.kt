/*
 * D_BidAskForceBar reads key "87" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF87_D_BidAskForceBar : QuoteseDataField {
    companion object {
        const val id: String = "87"
    }

    val D_BidAskForceBar: String?
        get() = fieldMap[id]
}
