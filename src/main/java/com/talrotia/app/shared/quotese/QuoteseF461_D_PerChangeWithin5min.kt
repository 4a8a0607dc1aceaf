/*
 * D_PerChangeWithin5min reads key "461" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF461_D_PerChangeWithin5min : QuoteseDataField {
    companion object {
        const val id: String = "461"
    }

    val D_PerChangeWithin5min: String?
        get() = fieldMap[id]
}
