/*
 * S_VCMIndicator reads key "423" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF423_S_VCMIndicator : QuoteseDataField {
    companion object {
        const val id: String = "423"
    }

    val S_VCMIndicator: String?
        get() = fieldMap[id]
}
