/*
 * Reads field id "115" from fieldMap as qOS_PreviousDayTurnover, null when absent.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF115_QOS_PreviousDayTurnover : QuoteseDataField {
    companion object {
        const val id: String = "115"
    }

    val qOS_PreviousDayTurnover: String?
        get() = fieldMap[id]
}
