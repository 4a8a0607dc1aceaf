/*
 * Reads S_UlyAssetSChi from fieldMap under id "246" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF246_S_UlyAssetSChi : QuoteseDataField {
    companion object {
        const val id: String = "246"
    }

    val S_UlyAssetSChi: String?
        get() = fieldMap[id]
}
