/*
 * Holds the state of the second-factor validation dialog in four read-only state flows (token,
 * message dialog text, loading flag and inline error message) and sends the second login request.
 * reloadToken takes the token result stored in Login2faHandler. On success it publishes the token
 * and starts auto login; on failure it shows the message. It then clears the stored result.
 * performUserSecondLogin clears the error, shows loading, sends the session id and token, and then
 * routes the outcome to the message dialog, the inline error or the caller. Each update method
 * writes its flow inside a coroutine launched in viewModelScope and returns that Job.
 */
package com.talrotia.app.utrade.feature.login.tfa

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.utrade.shared.api.gateway.login.UserSecondLogin
import com.talrotia.app.utrade.shared.api.gateway.login.UserSecondLoginRequestParameter
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.GatewayLoginErrorCode
import com.talrotia.app.utrade.util.login.tfa.Login2faHandler
import com.talrotia.app.utrade.util.login.tfa.Login2faHandler.Retrieve2FATokenResult.Retrieve2FATokenFailed
import com.talrotia.app.utrade.util.login.tfa.Login2faHandler.Retrieve2FATokenResult.Retrieve2FATokenSuccess

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class Login2faValidationDialogViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val login2faHandler: Login2faHandler,
) : ViewModel() {
    /**
     * Starts empty until updateToken publishes a token, normally from reloadToken.
     */
    private var _token = MutableStateFlow("")
    val token = _token.asStateFlow()

    /**
     * Null is the starting state and the value that clears the message.
     */
    private var _messageDialog = MutableStateFlow<String?>(null)
    val messageDialog = _messageDialog.asStateFlow()

    private var _isShowLoadingDialog = MutableStateFlow<Boolean>(false)
    val isShowLoadingDialog = _isShowLoadingDialog.asStateFlow()

    private var _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    fun updateToken(
        token: String,
    ) = viewModelScope.launch {
        _token.update { token }
    }

    fun updateMessageDialog(
        message: String?,
    ) = viewModelScope.launch {
        _messageDialog.update { message }
    }

    fun updateShowLoadingDialog(
        isShowLoadingDialog: Boolean,
    ) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    fun updateErrorMessage(
        errorMessage: String?,
    ) = viewModelScope.launch {
        _errorMessage.update { errorMessage }
    }

    /**
     * The handler's result is cleared after either branch, so a later call does not replay the
     * same token or failure.
     */
    fun reloadToken(
        onAutoLogin: (String) -> Unit,
    ) = viewModelScope.launch {
        val tokenResult = login2faHandler.tokenResult
        when (tokenResult) {
            is Retrieve2FATokenSuccess -> {
                updateToken(tokenResult.token)
                // The same token is published to the flow and handed to the caller, so the screen
                // and the auto login use one value.
                onAutoLogin(tokenResult.token)
            }

            is Retrieve2FATokenFailed -> {
                updateMessageDialog(tokenResult.message)
            }
        }

        login2faHandler.clearTokenResult()
    }

    /**
     * The token goes out as the request's requestId. isUseCnDomain is passed to the
     * UserSecondLogin constructor.
     */
    fun performUserSecondLogin(
        onSuccess: (UserLoginResponseStruct) -> Unit,
        sessionId: String?,
        token: String?,
        isUseCnDomain: Boolean,
    ) {
        // Clears the previous error first, so an old message does not stay on screen while the new
        // request is loading.
        updateErrorMessage(null)
        updateShowLoadingDialog(true)

        UserSecondLogin(isUseCnDomain).run {
            val requestParam = UserSecondLoginRequestParameter(
                sessionId = sessionId,
                requestId = token,
            )

            // Every callback hides the loading dialog before it does anything else. The
            // invalid-OTP code goes to the message dialog, and unexpected errors are mapped with
            // the second-login gateway code and the status value.
            sendRequest(
                requestData = requestParam,
                onRespondedError = {
                    updateShowLoadingDialog(false)

                    if (it.errorCode == "RTN00108") {
                        // invalid OTP
                        updateMessageDialog(
                            message = SR.strings.login_tfa_token_invalidOTP.getString(
                                applicationContext,
                            )
                        )
                    } else {
                        // Any other error code the server returns is turned into text by
                        // ErrorCodeMappingUtil from its code and message, and shown as the inline
                        // error.
                        updateErrorMessage(
                            errorMessage = ErrorCodeMappingUtil.getErrorMessage(
                                context = applicationContext,
                                errorCode = it.errorCode,
                                errorMessage = it.errorMessage,
                            )
                        )
                    }
                },
                onUnexpectedError = {
                    updateShowLoadingDialog(false)

                    updateErrorMessage(
                        errorMessage = ErrorCodeMappingUtil.getNetworkErrorMessageWithGatewayErrorCode(
                            context = applicationContext,
                            errorCode = GatewayLoginErrorCode.UserSecondLoginErrorCode,
                            statusCode = it,
                        )
                    )
                },
                onSuccess = {
                    updateShowLoadingDialog(false)
                    onSuccess(it)
                }
            )
        }
    }
}
