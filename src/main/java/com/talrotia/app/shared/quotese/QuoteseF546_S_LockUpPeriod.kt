/*
 * S_LockUpPeriod reads key "546" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF546_S_LockUpPeriod : QuoteseDataField {
    companion object {
        const val id: String = "546"
    }

    val S_LockUpPeriod: String?
        get() = fieldMap[id]
}
