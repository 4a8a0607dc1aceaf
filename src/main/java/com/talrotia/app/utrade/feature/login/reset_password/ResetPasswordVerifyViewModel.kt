/*
 * Runs a two-step check before a password reset. postVersionAdapt sends the username and a fixed
 * version string to VersionAdapt, and on success passes the returned login token to
 * postResetPasswordChecking. That step sends the token, a language code, the email and the ID code
 * to CheckResetPassword, and on success hands the token to onProceed. Each step sets
 * isShowLoadingDialog true when it starts and false in every callback. On any error it calls
 * onFailed, then posts a message to messageDialog.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdapt
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.CheckResetPassword
import com.talrotia.app.utrade.shared.api.gateway.trade.CheckResetPasswordRequestParameter
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.GatewayLoginErrorCode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordVerifyViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context
): ViewModel() {

    /**
     * Text for the message dialog; null, the starting value, means no message is pending.
     */
    private var _messageDialog = MutableStateFlow<String?>(null)
    val messageDialog: StateFlow<String?> = _messageDialog.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * Both setters apply the change inside a viewModelScope coroutine rather than directly.
     * Because StateFlow conflates equal values, posting the same message twice in a row emits only
     * once.
     */
    fun updateMessageDialog(message: String?) = viewModelScope.launch {
        _messageDialog.value = message
    }

    fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.value = isShowLoadingDialog
    }

    /**
     * onProceed is reached only after both requests succeed. On either error, onFailed runs before
     * the message is posted.
     */
    fun postVersionAdapt(
        username: String,
        idCode: String,
        email: String,
        isUseCnDomain: Boolean,
        onProceed: (String) -> Unit,
        onFailed: () -> Unit
    ) = viewModelScope.launch {
        // The success callback clears this flag, then the second step sets it again, so the
        // loading indicator can briefly drop between the two requests.
        setShowLoadingDialog(true)

        val api = VersionAdapt(isUseCnDomain)
        val parameter = VersionAdaptRequestParameter(username, "3.4")
        api.sendRequest(
            parameter,
            onRespondedError = { data ->
                setShowLoadingDialog(false)
                onFailed()
                updateMessageDialog(ErrorCodeMappingUtil.getErrorMessageForVersionAdapt(applicationContext, data.errorCode, data.errorMessage))
            },
            onUnexpectedError = { e ->
                setShowLoadingDialog(false)
                onFailed()
                updateMessageDialog(ErrorCodeMappingUtil.getNetworkErrorMessageWithGatewayErrorCode(applicationContext, GatewayLoginErrorCode.VersionAdaptErrorCode, e))
            },
            onSuccess = { data ->
                setShowLoadingDialog(false)
                postResetPasswordChecking(
                    idCode,
                    email,
                    data.loginToken.orEmpty(),
                    isUseCnDomain,
                    onProceed,
                    onFailed
                )
            }
        )
    }

    /**
     * Called only from postVersionAdapt's success path, using the token that request returned.
     */
    private fun postResetPasswordChecking(
        idCode: String,
        email: String,
        loginToken: String,
        isUseCnDomain: Boolean,
        onProceed: (String) -> Unit,
        onFailed: () -> Unit
    ) = viewModelScope.launch {
        setShowLoadingDialog(true)

        val api = CheckResetPassword(isUseCnDomain)
        // Language code expected by the gateway for the current app locale
        val productionType = when(getCurrentAppLocale(applicationContext)) {
            AppLocale.EN -> "E"
            AppLocale.TC -> "B"
            AppLocale.SC -> "G"
        }
        val parameter = CheckResetPasswordRequestParameter(loginToken, productionType, email, idCode)

        api.sendRequest(
            parameter,
            onRespondedError = { data ->
                setShowLoadingDialog(false)
                onFailed()
                updateMessageDialog(ErrorCodeMappingUtil.getErrorMessageForVersionAdapt(applicationContext, data.errorCode, data.errorMessage))
            },
            onUnexpectedError = { e ->
                setShowLoadingDialog(false)
                onFailed()
                updateMessageDialog(ErrorCodeMappingUtil.getNetworkErrorMessage(applicationContext))
            },
            onSuccess = { data ->
                setShowLoadingDialog(false)
                onProceed(loginToken)
            }
        )
    }

}
