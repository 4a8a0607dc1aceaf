/*
 * D_GearingRatio reads key "67" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF67_D_GearingRatio : QuoteseDataField {
    companion object {
        const val id: String = "67"
    }

    val D_GearingRatio: String?
        get() = fieldMap[id]
}
