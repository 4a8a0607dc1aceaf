/*
 * D_PercentPremium reads key "79" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF79_D_PercentPremium : QuoteseDataField {
    companion object {
        const val id: String = "79"
    }

    val D_PercentPremium: String?
        get() = fieldMap[id]
}
