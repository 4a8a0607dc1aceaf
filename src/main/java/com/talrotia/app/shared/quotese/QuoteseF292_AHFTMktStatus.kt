/*
 * AHFTMktStatus reads key "292" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF292_AHFTMktStatus : QuoteseDataField {
    companion object {
        const val id: String = "292"
    }

    val AHFTMktStatus: String?
        get() = fieldMap[id]
}
