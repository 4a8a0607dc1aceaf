/*
 * Carries the login token, language and new password for the password reset call, sent in that
 * fixed order, nulls included, with encryption required.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class ResetPasswordRequestParameter(
    val loginToken: String?,
    val lang: String?,
    val newPassword: String?
) : GatewayRequestParameter(isRequireEncryption = true) {
    override val requestArguments: List<String?>
        get() = listOf(loginToken, lang, newPassword)
}
