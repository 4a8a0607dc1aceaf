package com.talrotia.app.shared.quotese

interface QuoteseF540_D_TurnoverSummary : QuoteseDataField {
    companion object {
        const val id: String = "540"
    }

    val D_TurnoverSummary: String?
        get() = fieldMap[id]
}
