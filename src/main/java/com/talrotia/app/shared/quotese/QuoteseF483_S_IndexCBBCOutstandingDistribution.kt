/*
 * s_IndexCBBCOutstandingDistribution reads key "483" of the inherited fieldMap afresh on each
 * access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF483_S_IndexCBBCOutstandingDistribution : QuoteseDataField {
    companion object {
        const val id: String = "483"
    }

    val s_IndexCBBCOutstandingDistribution: String?
        get() = fieldMap[id]
}
