/*
 * Reads QOS_MarketCap from fieldMap under id "18" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF18_QOS_MarketCap : QuoteseDataField {
    companion object {
        const val id: String = "18"
    }

    val QOS_MarketCap: String?
        get() = fieldMap[id]
}
