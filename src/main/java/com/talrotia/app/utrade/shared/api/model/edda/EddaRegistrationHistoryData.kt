/*
 * Holds one Edda registration history record as serializable data, with every field an optional
 * string.
 */
package com.talrotia.app.utrade.shared.api.model.edda

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when a key is missing; the limit and time stay strings for
 * callers to parse.
 */
@Serializable
data class EddaRegistrationHistoryData (
    val bankCode: String? = null,
    val ccy: String? = null,
    val clientAccCode: String? = null,
    val clientBankAccId: String? = null,
    val createTime: String? = null,
    val maxTransferLimit: String? = null,
    val rejectCode: String? = null,
    val rejectReason: String? = null,
    val status: String? = null,
)
