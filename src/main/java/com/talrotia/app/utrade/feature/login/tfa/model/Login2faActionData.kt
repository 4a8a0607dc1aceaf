/*
 * Carries what a two-factor login step needs: either the token-app download prompt or token
 * validation, each with its own callbacks.
 */
package com.talrotia.app.utrade.feature.login.tfa.model

import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.util.login.tfa.Login2faType

sealed interface Login2faActionData {
    /**
     * Holds the prompt's flags and the exits for proceeding, cancelling or failing.
     */
    data class Login2faActionDownloadTokenAppData(
        val onProceedLogin: () -> Unit,
        val onCancelLogin: () -> Unit,
        val onError: (Throwable) -> Unit,
        val isForced: Boolean,
        val expiryDate: String
    ): Login2faActionData

    /**
     * sessionId and userCode may be null; a successful second login hands back a
     * UserLoginResponseStruct.
     */
    data class Login2faActionValidateTokenData(
        val onSecondLoginSuccess: (UserLoginResponseStruct) -> Unit,
        val onError: (Throwable) -> Unit,
        val login2faType: Login2faType,
        val sessionId: String?,
        val userCode: String?
    ): Login2faActionData
}
