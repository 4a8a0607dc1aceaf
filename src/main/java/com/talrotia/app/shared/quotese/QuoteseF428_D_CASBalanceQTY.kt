/*
 * D_CASBalanceQTY reads key "428" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF428_D_CASBalanceQTY : QuoteseDataField {
    companion object {
        const val id: String = "428"
    }

    val D_CASBalanceQTY: String?
        get() = fieldMap[id]
}
