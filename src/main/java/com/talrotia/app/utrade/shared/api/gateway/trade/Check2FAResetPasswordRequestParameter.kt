/*
 * Request parameters for the two-factor password-reset check, passing isRequireEncryption = true
 * to the base class.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class Check2FAResetPasswordRequestParameter(
    val loginToken: String?,
    val lang: String?,
    val otp: String?,
) : GatewayRequestParameter(isRequireEncryption = true) {
    /**
     * Built fresh on each read in the fixed order loginToken, lang, otp; null values stay in the
     * list as nulls.
     */
    override val requestArguments: List<String?>
        get() {
                return listOf(
                    loginToken,
                    lang,
                    otp,
                )
            }
    }
