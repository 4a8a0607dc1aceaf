/*
 * QOD_DTDC_PercentPremium reads key "559" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF559_QOD_DTDC_PercentPremium : QuoteseDataField {
    companion object {
        const val id: String = "559"
    }

    val QOD_DTDC_PercentPremium: String?
        get() = fieldMap[id]
}
