/*
 * s_NameTChi reads key "2" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF2_S_NameTChi : QuoteseDataField {
    companion object {
        const val id: String = "2"
    }

    val s_NameTChi: String?
        get() = fieldMap[id]
}
