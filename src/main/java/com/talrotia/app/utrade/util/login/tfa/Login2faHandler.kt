/*
 * Holds the last two-factor token outcome, either a success with the token or a failure with a
 * message; null means there is none, which clearTokenResult restores.
 */
package com.talrotia.app.utrade.util.login.tfa

import android.content.Context

class Login2faHandler(context: Context) {
    interface Retrieve2FATokenResult {
        data class Retrieve2FATokenSuccess(
            val token: String
        ): Retrieve2FATokenResult

        data class Retrieve2FATokenFailed(
            val message: String,
        ): Retrieve2FATokenResult
    }
    var tokenResult: Retrieve2FATokenResult? = null

    fun clearTokenResult() {
        this.tokenResult = null
    }
}
