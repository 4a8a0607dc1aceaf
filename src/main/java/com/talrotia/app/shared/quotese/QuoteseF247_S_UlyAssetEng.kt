/*
 * Reads S_UlyAssetEng from fieldMap under id "247" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF247_S_UlyAssetEng : QuoteseDataField {
    companion object {
        const val id: String = "247"
    }

    val S_UlyAssetEng: String?
        get() = fieldMap[id]
}
