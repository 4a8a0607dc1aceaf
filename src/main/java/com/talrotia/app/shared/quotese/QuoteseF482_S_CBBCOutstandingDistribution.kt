/*
 * s_CBBCOutstandingDistribution reads key "482" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF482_S_CBBCOutstandingDistribution : QuoteseDataField {
    companion object {
        const val id: String = "482"
    }

    val s_CBBCOutstandingDistribution: String?
        get() = fieldMap[id]
}
