/*
 * Handles the last step of password reset, where the user types the new password twice.
 * postResetPassword first compares the two entries locally. On a mismatch it posts a localized
 * message, calls onFailed and sends nothing. Otherwise it shows the loading dialog and sends the
 * login token, a locale code and the password through ResetPassword, and each result lambda hides
 * the dialog again. The two failure lambdas also fill messageDialog and call onFailed, while the
 * third calls onSuccess and leaves navigation to the caller.
 */
package com.talrotia.app.utrade.feature.login.reset_password

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.api.gateway.trade.ResetPassword
import com.talrotia.app.utrade.shared.api.gateway.trade.ResetPasswordRequestParameter
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordConfirmPasswordViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /**
     * Null means no message is pending, and updateMessageDialog(null) clears it.
     */
    private var _messageDialog = MutableStateFlow<String?>(null)
    val messageDialog: StateFlow<String?> = _messageDialog.asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    fun updateMessageDialog(message: String?) = viewModelScope.launch {
        _messageDialog.update { message }
    }

    /**
     * Like updateMessageDialog, this launches a coroutine rather than setting the value in place.
     */
    fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    fun postResetPassword(
        isUseCnDomain: Boolean,
        loginToken: String?,
        password: String,
        confirmPassword: String,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) = viewModelScope.launch {
        // This is a case-sensitive string comparison. Two empty strings match and go on to the
        // server.
        if (password != confirmPassword) {
            updateMessageDialog(SR.strings.reset_password_mismatch.getString(applicationContext))
            onFailed()
            // It returns before the loading dialog is turned on, so the mismatch path never has to
            // hide it.
            return@launch
        }
        setShowLoadingDialog(true)
        // Only password is sent. confirmPassword is used just for the local check above.
        ResetPassword(isUseCnDomain).sendRequest(
            ResetPasswordRequestParameter(
                loginToken,
                // Gateway language code for the current app locale
                when (getCurrentAppLocale(applicationContext)) {
                    // The when has no else branch, so adding an AppLocale value will not compile
                    // until it gets a code here.
                    AppLocale.TC -> "B"
                    AppLocale.SC -> "G"
                    AppLocale.EN -> "E"
                },
                password
            ),
            { data ->
                setShowLoadingDialog(false)
                // On a server failure, onFailed runs before the message mapped from errorCode and
                // errorMessage is posted. The mismatch path posts its message first.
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
                // This lambda gets no response data, so it shows the generic network error text.
                onFailed()
                updateMessageDialog(
                    ErrorCodeMappingUtil.getNetworkErrorMessage(
                        applicationContext
                    )
                )
            },
            { data ->
                setShowLoadingDialog(false)
                // Success hides the dialog and posts no message. What happens next is up to
                // onSuccess.
                onSuccess()
            }
        )
    }
}
