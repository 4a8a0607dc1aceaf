/*
 * D_POSRefPrc reads key "526" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF526_D_POSRefPrc : QuoteseDataField {
    companion object {
        const val id: String = "526"
    }

    val D_POSRefPrc: String?
        get() = fieldMap[id]
}
