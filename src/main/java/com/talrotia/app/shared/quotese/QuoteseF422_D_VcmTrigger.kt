/*
 * D_VcmTrigger reads key "422" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF422_D_VcmTrigger : QuoteseDataField {
    companion object {
        const val id: String = "422"
    }

    val D_VcmTrigger: String?
        get() = fieldMap[id]
}
