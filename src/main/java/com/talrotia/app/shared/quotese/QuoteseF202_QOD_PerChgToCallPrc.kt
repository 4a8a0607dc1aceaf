/*
 * Reads the nullable QOD_PerChgToCallPrc from fieldMap under id "202" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF202_QOD_PerChgToCallPrc : QuoteseDataField {
    companion object {
        const val id: String = "202"
    }

    val QOD_PerChgToCallPrc: String?
        get() = fieldMap[id]
}
