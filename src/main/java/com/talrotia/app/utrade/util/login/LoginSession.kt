/*
 * Bundles one login's state: a gateway session and a UmsLoginSession nested in an outer data
 * class. snapshotType and rtssQuoteCount stay null until assigned, and loginUsername is the only
 * mutable nested field.
 */
package com.talrotia.app.utrade.util.login

data class LoginSession(
    val isVerifiedUser: Boolean,
    val isUseCnDomain: Boolean,
    val gatewayLoginSession: GatewayLoginSession,
    val umsLoginSession: UmsLoginSession,
    var snapshotType: String? = null,
    var rtssQuoteCount: String? = null
) {
    data class GatewayLoginSession(
        var loginUsername: String,
        val accountId: String,
        val accountCode: String,
        val accountName: String,
        val sessionId: String,
        val tradeDate: String,
        val goodTileDates: Long,
        val iqLogin: String
    )

    data class UmsLoginSession(
        val uid: String,
        val umsUserId: String,
        val token: String,
        val timestamp: String
    ) {
        companion object {
            /**
             * uid declares no default, so this constant applies only where passed explicitly.
             */
            const val DEFAULT_UID = "BMPuser"
        }
    }
}
