/*
 * Reads D_ChgToCallPrc from fieldMap under id "203" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF203_D_ChgToCallPrc : QuoteseDataField {
    companion object {
        const val id: String = "203"
    }

    val D_ChgToCallPrc: String?
        get() = fieldMap[id]
}
