/*
 * Reads S_UlyAssetTChi from fieldMap under id "245" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF245_S_UlyAssetTChi : QuoteseDataField {
    companion object {
        const val id: String = "245"
    }

    val S_UlyAssetTChi: String?
        get() = fieldMap[id]
}
