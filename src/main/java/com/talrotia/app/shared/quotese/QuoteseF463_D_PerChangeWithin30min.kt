/*
 * D_PerChangeWithin30min reads key "463" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF463_D_PerChangeWithin30min : QuoteseDataField {
    companion object {
        const val id: String = "463"
    }

    val D_PerChangeWithin30min: String?
        get() = fieldMap[id]
}
