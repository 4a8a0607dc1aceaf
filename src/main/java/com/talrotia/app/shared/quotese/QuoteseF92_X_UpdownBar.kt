/*
 * X_UpdownBar reads key "92" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF92_X_UpdownBar : QuoteseDataField {
    companion object {
        const val id: String = "92"
    }

    val X_UpdownBar: String?
        get() = fieldMap[id]
}
