/*
 * Holds one IPO application record for kotlinx.serialization; every field is a nullable string
 * defaulting to null, so absent keys decode as null.
 */
package com.talrotia.app.utrade.shared.api.gateway.eipo

import kotlinx.serialization.Serializable

/**
 * Amounts and quantity stay as raw strings here, so any numeric parsing falls to callers.
 */
@Serializable
data class IpoApplicationItem(
    val appAmt: String? = null,
    val creationDate: String? = null,
    val depositAmt: String? = null,
    val estIntAmt: String? = null,
    val loanAmt: String? = null,
    val quantity: String? = null,
    val stockCcy: String? = null,
    val stockCode: String? = null,
    val stockNameCn: String? = null,
    val stockNameEn: String? = null,
    val stockNameTw: String? = null
)
