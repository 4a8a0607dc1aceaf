/*
 * D_AlertVolRatioSeq reads key "451" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF451_D_AlertVolRatioSeq : QuoteseDataField {
    companion object {
        const val id: String = "451"
    }

    val D_AlertVolRatioSeq: String?
        get() = fieldMap[id]
}
