/*
 * QOD_Block_Volume reads key "402" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF402_QOD_Block_Volume : QuoteseDataField {
    companion object {
        const val id: String = "402"
    }

    val QOD_Block_Volume: String?
        get() = fieldMap[id]
}
