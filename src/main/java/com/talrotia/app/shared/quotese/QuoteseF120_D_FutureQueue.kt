/*
 * Reads field id "120" from fieldMap as d_FutureQueue, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF120_D_FutureQueue : QuoteseDataField {
    companion object {
        const val id: String = "120"
    }

    val d_FutureQueue: String?
        get() = fieldMap[id]
}
