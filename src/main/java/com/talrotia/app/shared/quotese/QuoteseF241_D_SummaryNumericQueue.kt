/*
 * Reads the nullable D_SummaryNumericQueue from fieldMap under id "241" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF241_D_SummaryNumericQueue : QuoteseDataField {
    companion object {
        const val id: String = "241"
    }

    val D_SummaryNumericQueue: String?
        get() = fieldMap[id]
}
