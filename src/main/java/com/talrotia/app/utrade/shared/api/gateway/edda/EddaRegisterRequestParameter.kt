/*
 * Holds the fields of an EDDA registration request and flattens them, in a fixed order, into the
 * positional argument list the gateway base class sends. It passes isRequireEncryption = true to
 * that base class.
 */
package com.talrotia.app.utrade.shared.api.gateway.edda

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class EddaRegisterRequestParameter constructor(
    var sessionId: String,

    val eddaProviderCode: String,

    /** The payee bank code. */
    val payeeBankCode: String,

    val bankID: String,

    val payeeName: String,

    /** The payee bank account number. */
    val payeeBankAcc: String,

    val currency: String,

    val idType: String,

    val idCode: String,
) : GatewayRequestParameter(isRequireEncryption = true) {

    override val requestArguments: List<String?>
        get() {
            // Arguments are positional, so reordering these entries changes what the gateway
            // receives. The trailing empty string fills the final slot.
            return listOf(
                sessionId,
                eddaProviderCode,
                payeeBankCode,
                bankID,
                payeeName,
                payeeBankAcc,
                currency,
                idType,
                idCode,
                ""
            )
        }
}
