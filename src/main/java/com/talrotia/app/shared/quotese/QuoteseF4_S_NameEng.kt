/*
 * s_NameEng reads key "4" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF4_S_NameEng : QuoteseDataField {
    companion object {
        const val id: String = "4"
    }

    val s_NameEng: String?
        get() = fieldMap[id]
}
