/*
 * D_ReachLimitUpDown reads key "327" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF327_D_ReachLimitUpDown : QuoteseDataField {
    companion object {
        const val id: String = "327"
    }

    val D_ReachLimitUpDown: String?
        get() = fieldMap[id]
}
