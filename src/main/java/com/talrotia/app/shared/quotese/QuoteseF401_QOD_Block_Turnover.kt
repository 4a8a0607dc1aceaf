/*
 * QOD_Block_Turnover reads key "401" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF401_QOD_Block_Turnover : QuoteseDataField {
    companion object {
        const val id: String = "401"
    }

    val QOD_Block_Turnover: String?
        get() = fieldMap[id]
}
