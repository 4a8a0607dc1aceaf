/*
 * D_PerChangeWithin1hr reads key "464" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF464_D_PerChangeWithin1hr : QuoteseDataField {
    companion object {
        const val id: String = "464"
    }

    val D_PerChangeWithin1hr: String?
        get() = fieldMap[id]
}
