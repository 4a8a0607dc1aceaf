package com.talrotia.app.utrade.feature.login.tfa

import android.content.Context

import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.util.login.tfa.Login2faType

/**
 * Callback interface for actions to be executed
 */
interface Login2faActionCallback {
    /**
     * onProceedLogin and onCancelLogin decide whether the pending login continues, and onError
     * receives failures raised while showing the dialog. expiryDate is nullable, so the dialog
     * must handle having none.
     */
    fun display2faTokenAppDownloadDialog(
        onProceedLogin: () -> Unit,
        onCancelLogin: () -> Unit,
        onError: (Throwable) -> Unit,
        isForced: Boolean,
        expiryDate: String?,
    )

    /**
     * @param context context used to display the dialog
     * @param sessionId session id for the second login request
     * @param onSecondLoginSuccess callback when user second login is successful
     */
    fun display2faValidationDialog(
        context: Context,
        onSecondLoginSuccess: (UserLoginResponseStruct) -> Unit,
        onError: (Throwable) -> Unit,
        login2faType: Login2faType,
        sessionId: String,
        userCode: String,
    )
}
