/*
 * D_PerChangeWithin15min reads key "462" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF462_D_PerChangeWithin15min : QuoteseDataField {
    companion object {
        const val id: String = "462"
    }

    val D_PerChangeWithin15min: String?
        get() = fieldMap[id]
}
