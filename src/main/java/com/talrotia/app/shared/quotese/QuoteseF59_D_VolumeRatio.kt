/*
 * D_VolumeRatio reads key "59" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF59_D_VolumeRatio : QuoteseDataField {
    companion object {
        const val id: String = "59"
    }

    val D_VolumeRatio: String?
        get() = fieldMap[id]
}
