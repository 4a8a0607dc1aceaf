/*
 * D_PerChangeWithin3day reads key "465" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF465_D_PerChangeWithin3day : QuoteseDataField {
    companion object {
        const val id: String = "465"
    }

    val D_PerChangeWithin3day: String?
        get() = fieldMap[id]
}
