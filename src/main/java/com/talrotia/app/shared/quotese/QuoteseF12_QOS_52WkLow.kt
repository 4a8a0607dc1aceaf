/*
 * Reads QOS_52WkLow from fieldMap under id "12" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF12_QOS_52WkLow : QuoteseDataField {
    companion object {
        const val id: String = "12"
    }

    val QOS_52WkLow: String?
        get() = fieldMap[id]
}
