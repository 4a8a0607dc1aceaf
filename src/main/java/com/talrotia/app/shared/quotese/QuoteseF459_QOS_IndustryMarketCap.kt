/*
 * QOS_IndustryMarketCap reads key "459" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF459_QOS_IndustryMarketCap : QuoteseDataField {
    companion object {
        const val id: String = "459"
    }

    val QOS_IndustryMarketCap: String?
        get() = fieldMap[id]
}
