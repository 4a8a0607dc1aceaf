/*
 * QOS_DPS reads key "44" of the inherited fieldMap afresh on each access.
 */
package com.talrotia.app.shared.quotese

interface QuoteseF44_QOS_DPS : QuoteseDataField {
    companion object {
        const val id: String = "44"
    }

    val QOS_DPS: String?
        get() = fieldMap[id]
}
