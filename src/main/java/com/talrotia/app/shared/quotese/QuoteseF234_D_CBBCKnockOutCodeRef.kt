/*
 * Reads the nullable D_CBBCKnockOutCodeRef from fieldMap under id "234" on every access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF234_D_CBBCKnockOutCodeRef : QuoteseDataField {
    companion object {
        const val id: String = "234"
    }

    val D_CBBCKnockOutCodeRef: String?
        get() = fieldMap[id]
}
