/*
 * D_PercentEYield reads key "56" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF56_D_PercentEYield : QuoteseDataField {
    companion object {
        const val id: String = "56"
    }

    val D_PercentEYield: String?
        get() = fieldMap[id]
}
