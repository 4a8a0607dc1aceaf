/*
 * D_PotentialReturn reads key "498" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF498_D_PotentialReturn : QuoteseDataField {
    companion object {
        const val id: String = "498"
    }

    val D_PotentialReturn: String?
        get() = fieldMap[id]
}
