/*
 * X_CallPrice reads key "28" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF28_X_CallPrice : QuoteseDataField {
    companion object {
        const val id: String = "28"
    }

    val X_CallPrice: String?
        get() = fieldMap[id]
}
