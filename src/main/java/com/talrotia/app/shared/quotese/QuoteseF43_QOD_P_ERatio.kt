/*
 * QOD_P_ERatio reads key "43" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF43_QOD_P_ERatio : QuoteseDataField {
    companion object {
        const val id: String = "43"
    }

    val QOD_P_ERatio: String?
        get() = fieldMap[id]
}
