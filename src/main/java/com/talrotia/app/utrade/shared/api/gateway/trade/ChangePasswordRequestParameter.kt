/*
 * Carries the session id, old password and new password for ChangePassword.
 */
package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.utrade.shared.api.gateway.GatewayRequestParameter

data class ChangePasswordRequestParameter(
    val sessionId: String?,
    val oldPassword: String?,
    val newPassword: String?
): GatewayRequestParameter(true) {
    /**
     * Arguments are passed on in this fixed order, with nulls kept in their slots.
     */
    override val requestArguments
        get() = listOf(
            sessionId,
            oldPassword,
            newPassword
        )
}
