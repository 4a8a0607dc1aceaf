/*
 * Exposes the raw string at field id "116" from fieldMap as qOS_PerPreviousDayTurnoverOfMT, or
 * null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF116_QOS_PerPreviousDayTurnoverOfMT : QuoteseDataField {
    companion object {
        const val id: String = "116"
    }

    val qOS_PerPreviousDayTurnoverOfMT: String?
        get() = fieldMap[id]
}
