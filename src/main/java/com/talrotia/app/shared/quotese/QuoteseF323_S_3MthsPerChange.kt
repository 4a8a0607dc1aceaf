/*
 * S_3MthsPerChange reads key "323" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF323_S_3MthsPerChange : QuoteseDataField {
    companion object {
        const val id: String = "323"
    }

    val S_3MthsPerChange: String?
        get() = fieldMap[id]
}
