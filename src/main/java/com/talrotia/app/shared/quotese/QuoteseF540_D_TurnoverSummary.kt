/*
 * d_TurnoverSummary reads key "540" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF540_D_TurnoverSummary : QuoteseDataField {
    companion object {
        const val id: String = "540"
    }

    val d_TurnoverSummary: String?
        get() = fieldMap[id]
}
