/*
 * D_EffectiveGearingRatio reads key "68" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF68_D_EffectiveGearingRatio : QuoteseDataField {
    companion object {
        const val id: String = "68"
    }

    val D_EffectiveGearingRatio: String?
        get() = fieldMap[id]
}
