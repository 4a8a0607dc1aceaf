/*
 * D_POSStatus reads key "525" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF525_D_POSStatus : QuoteseDataField {
    companion object {
        const val id: String = "525"
    }

    val D_POSStatus: String?
        get() = fieldMap[id]
}
