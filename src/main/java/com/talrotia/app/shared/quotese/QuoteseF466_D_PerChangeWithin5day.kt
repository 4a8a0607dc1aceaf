/*
 * D_PerChangeWithin5day reads key "466" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF466_D_PerChangeWithin5day : QuoteseDataField {
    companion object {
        const val id: String = "466"
    }

    val D_PerChangeWithin5day: String?
        get() = fieldMap[id]
}
