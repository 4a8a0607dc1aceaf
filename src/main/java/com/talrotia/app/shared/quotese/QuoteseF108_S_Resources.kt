/*
 * Reads field id "108" from fieldMap as s_Resources, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF108_S_Resources : QuoteseDataField {
    companion object {
        const val id: String = "108"
    }

    val s_Resources: String?
        get() = fieldMap[id]
}
