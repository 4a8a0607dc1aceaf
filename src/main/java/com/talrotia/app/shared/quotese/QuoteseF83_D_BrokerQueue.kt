/*
 * D_BrokerQueue reads key "83" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF83_D_BrokerQueue : QuoteseDataField {
    companion object {
        const val id: String = "83"
    }

    val D_BrokerQueue: String?
        get() = fieldMap[id]
}
