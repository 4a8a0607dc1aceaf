package com.talrotia.app.utrade.shared.api.model.edda

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One of the client's own bank accounts in the EddaInfoEnquiry reply ("bankAcc"); its
 * payeeBankCode pairs it with an [EddaBank] by bankId. Any field may be absent.
 */
@Serializable
data class EddaClientBankAccount(
    val payeeBankCode: String? = null,
    val payeeBankAcc: String? = null,
    val payeeName: String? = null,
    @SerialName("ccy") val currency: String? = null,
)
