/*
 * S_EPS reads key "45" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF45_S_EPS : QuoteseDataField {
    companion object {
        const val id: String = "45"
    }

    val S_EPS: String?
        get() = fieldMap[id]
}
