/*
 * Holds five optional session time strings; toString joins them with commas in declaration order,
 * printing null for any missing one.
 */
package com.talrotia.app.shared.quotese.model

data class TradingTimeInfo(
    val amOpen: String? = null,
    val amClose: String? = null,
    val cutOff: String? = null,
    val pmOpen: String? = null,
    val pmClose: String? = null
) {
    override fun toString(): String {
        return "$amOpen,$amClose,$cutOff,$pmOpen,$pmClose"
    }
}
