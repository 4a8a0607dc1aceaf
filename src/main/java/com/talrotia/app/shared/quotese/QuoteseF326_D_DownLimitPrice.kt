/*
 * D_DownLimitPrice reads key "326" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF326_D_DownLimitPrice : QuoteseDataField {
    companion object {
        const val id: String = "326"
    }

    val D_DownLimitPrice: String?
        get() = fieldMap[id]
}
