/*
 * D_DPS reads key "436" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF436_D_DPS : QuoteseDataField {
    companion object {
        const val id: String = "436"
    }

    val D_DPS: String?
        get() = fieldMap[id]
}
