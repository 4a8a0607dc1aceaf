/*
 * d_MaxChangeStock reads key "901" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF901_D_MaxChangeStock : QuoteseDataField {
    companion object {
        const val id: String = "901"
    }

    val d_MaxChangeStock: String?
        get() = fieldMap[id]
}
