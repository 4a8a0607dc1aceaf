/*
 * d_MktTurnoverSummary reads key "538" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF538_D_MktTurnoverSummary : QuoteseDataField {
    companion object {
        const val id: String = "538"
    }

    val d_MktTurnoverSummary: String?
        get() = fieldMap[id]
}
