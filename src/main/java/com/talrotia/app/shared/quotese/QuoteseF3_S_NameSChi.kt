/*
 * s_NameSChi reads key "3" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF3_S_NameSChi : QuoteseDataField {
    companion object {
        const val id: String = "3"
    }

    val s_NameSChi: String?
        get() = fieldMap[id]
}
