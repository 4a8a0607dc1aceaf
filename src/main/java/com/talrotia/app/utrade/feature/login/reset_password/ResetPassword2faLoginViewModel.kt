/*
 * Runs the two-factor check in the password-reset login flow. The screen calls
 * postCheck2FAResetPassword with a token, and the view model sends it through
 * Check2FAResetPassword together with the login token and a locale code. While the request runs,
 * isShowLoadingDialog is true, and each result lambda clears it again. The two failure lambdas
 * also put a user-facing message into messageDialog. Results reach the caller only through
 * onProceed and onFailed, so the screen decides navigation while it watches the two StateFlows for
 * dialogs.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.api.gateway.trade.Check2FAResetPassword
import com.talrotia.app.utrade.shared.api.gateway.trade.Check2FAResetPasswordRequestParameter
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPassword2faLoginViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /**
     * Holds the text of the message dialog. Null means no message is pending, and passing null to
     * updateMessageDialog clears it.
     */
    private var _messageDialog = MutableStateFlow<String?>(null)
    val messageDialog: StateFlow<String?> = _messageDialog.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * Each setter launches its own coroutine in viewModelScope instead of writing the flow
     * directly, so the new value appears only when that coroutine runs.
     */
    fun updateMessageDialog(message: String?) = viewModelScope.launch {
        _messageDialog.update { message }
    }

    fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    fun postCheck2FAResetPassword(
        isUseCnDomain: Boolean,
        loginToken: String?,
        token: String,
        onProceed: () -> Unit,
        onFailed: () -> Unit
    ) = viewModelScope.launch {
        // The dialog is turned on before the request is sent, so it covers the whole call.
        setShowLoadingDialog(true)
        Check2FAResetPassword(isUseCnDomain).sendRequest(
            Check2FAResetPasswordRequestParameter(
                loginToken,
                // Gateway language code for the current app locale
                when (getCurrentAppLocale(applicationContext)) {
                    // The when has no else branch, so adding an AppLocale value will not compile
                    // until it gets a code here.
                    AppLocale.TC -> "B"
                    AppLocale.SC -> "G"
                    AppLocale.EN -> "E"
                },
                token
            ),
            { data ->
                setShowLoadingDialog(false)
                // On a server failure, onFailed runs before the message built from the response's
                // errorCode and errorMessage is posted.
                onFailed()
                updateMessageDialog(
                    ErrorCodeMappingUtil.getErrorMessageForVersionAdapt(
                        applicationContext,
                        data.errorCode,
                        data.errorMessage
                    )
                )
            },
            {
                setShowLoadingDialog(false)
                // This lambda gets no response data, so it shows the generic network error text
                // instead of a server message.
                onFailed()
                updateMessageDialog(
                    ErrorCodeMappingUtil.getNetworkErrorMessage(
                        applicationContext
                    )
                )
            },
            { data ->
                setShowLoadingDialog(false)
                // Only this lambda calls onProceed, and it posts no message.
                onProceed()
            }
        )
    }
}
