/*
 * Reads field id "114" from fieldMap as d_CBBCHighRisk, or null.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF114_D_CBBCHighRisk : QuoteseDataField {
    companion object {
        const val id: String = "114"
    }

    val d_CBBCHighRisk: String?
        get() = fieldMap[id]
}
