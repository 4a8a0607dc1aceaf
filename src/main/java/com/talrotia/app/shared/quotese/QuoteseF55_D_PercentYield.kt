/*
 * D_PercentYield reads key "55" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF55_D_PercentYield : QuoteseDataField {
    companion object {
        const val id: String = "55"
    }

    val D_PercentYield: String?
        get() = fieldMap[id]
}
