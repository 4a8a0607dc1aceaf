/*
 * Pairs a raw Long time with its display and request date strings.
 */
package com.talrotia.app.utrade.shared.api.model

data class SimpleDateObject(
    val time: Long,
    val displayTime: String,
    val requestTime: String
)
