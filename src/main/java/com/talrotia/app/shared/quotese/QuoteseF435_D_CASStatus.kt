/*
 * D_CASStatus reads key "435" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF435_D_CASStatus : QuoteseDataField {
    companion object {
        const val id: String = "435"
    }

    val D_CASStatus: String?
        get() = fieldMap[id]
}
