/*
 * D_PercentI_V reads key "64" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF64_D_PercentI_V : QuoteseDataField {
    companion object {
        const val id: String = "64"
    }

    val D_PercentI_V: String?
        get() = fieldMap[id]
}
