/*
 * d_MinChangeStock reads key "902" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF902_D_MinChangeStock : QuoteseDataField {
    companion object {
        const val id: String = "902"
    }

    val d_MinChangeStock: String?
        get() = fieldMap[id]
}
