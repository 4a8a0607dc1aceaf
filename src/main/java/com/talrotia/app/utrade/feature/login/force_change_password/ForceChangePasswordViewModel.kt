/*
 * Drives the forced password change screen through three state flows: a loading flag, a
 * session-expired flag and the message dialog to show. postChangePassword checks the three fields
 * locally first and stops at the first failure with the matching dialog. Only valid input reaches
 * the update-password use case. Each result the use case emits is mapped onto the flows: a success
 * or an error hides the loading dialog, and an error becomes either the session-expired flag or a
 * failure dialog with mapped text.
 */
package com.talrotia.app.utrade.feature.login.force_change_password

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.PostUpdatePasswordUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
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
class ForceChangePasswordViewModel @Inject constructor(
    @param:ApplicationContext val applicationContext: Context,
    private val postForceChangePassword: PostUpdatePasswordUseCase,
) : ViewModel() {

    private val _isShowSessionExpiredDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * Null means no message dialog is shown. Validation or the request result sets it to one of
     * the dialog types.
     */
    private var _messageDialogType = MutableStateFlow<ForceChangePasswordDialogType?>(null)
    val messageDialogType: StateFlow<ForceChangePasswordDialogType?> = _messageDialogType.asStateFlow()

    private val _isShowLoadingDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * Each setter writes its flow from a new coroutine in viewModelScope and returns that Job, so
     * a caller may ignore it or wait on it.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    fun setMessageDialogType(type: ForceChangePasswordDialogType?) = viewModelScope.launch {
        _messageDialogType.update { type }
    }

    fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    /**
     * sessionId and isUseCnDomain go to the use case unchanged. confirmNewPassword is used only
     * for the local check and is never sent.
     */
    fun postChangePassword(
        isUseCnDomain: Boolean,
        sessionId: String?,
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String,

        ) = viewModelScope.launch {

        // Loading is shown before validation runs, so a failed check has to hide it again before
        // returning.
        setShowLoadingDialog(true)
        //validation on client side
        if (!validateInput(
                oldPassword = oldPassword, newPassword = newPassword, confirmNewPassword = confirmNewPassword
            )
        )  {
            setShowLoadingDialog(false)
            return@launch
        }

        // Collects every emission of the use case flow. A Loading emission turns the loading
        // dialog back on, and a later Success or Error hides it.
        postForceChangePassword(sessionId, oldPassword, newPassword, isUseCnDomain).collect {
            when (it) {
                is ApiResult.Success<*> -> {
                    setShowLoadingDialog(false)
                    setMessageDialogType(ForceChangePasswordDialogType.ForceChangePasswordSuccess)
                }
                is ApiResult.Error -> {
                    setShowLoadingDialog(false)
                    // Session expiry raises its own flag instead of a message dialog. A custom
                    // gateway error is turned into text from its code, and any other exception
                    // falls back to the RTN00001 string.
                    when (val exception = it.exception) {
                        is GatewayException.SessionExpiredException -> setShowSessionExpiredDialog(true)
                        is GatewayException.CustomGatewayException -> {
                            // Resolves the text to show from the gateway error code together with
                            // the gateway's own message.
                            val errorMessage = ErrorCodeMappingUtil.getErrorMessage(
                                applicationContext,
                                exception.errorCode,
                                exception.errorMessage
                            )
                            setMessageDialogType(ForceChangePasswordDialogType.ForceChangePasswordFailed(message = errorMessage))
                        }
                        else -> setMessageDialogType(
                            ForceChangePasswordDialogType.ForceChangePasswordFailed(
                                message = SR.strings.RTN00001.getString(applicationContext),
                            )
                        )

                    }
                }
                ApiResult.Loading -> setShowLoadingDialog(true)
            }
        }
    }

    /**
     * Returns false at the first failing check after setting that check's dialog, so each attempt
     * shows at most one dialog. The checks run in order: old, new, confirm, then match. For
     * example, old "a", new "" and confirm "" report the new password as empty, not the mismatch.
     */
    private fun validateInput(
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String,
    ): Boolean {
        when {
            oldPassword.isEmpty() -> {
                setMessageDialogType(ForceChangePasswordDialogType.ForceChangePasswordOldPasswordEmpty)
                return false
            }
            newPassword.isEmpty() -> {
                setMessageDialogType(ForceChangePasswordDialogType.ForceChangePasswordNewPasswordEmpty)
                return false
            }


            confirmNewPassword.isEmpty() -> {
                setMessageDialogType(ForceChangePasswordDialogType.ForceChangePasswordConfirmNewPasswordEmpty)
                return false
            }
            // Reached only when all three fields are non-empty. The comparison is exact, so "abc"
            // and "abc " count as different.
            newPassword != confirmNewPassword -> {
                setMessageDialogType(ForceChangePasswordDialogType.ForceChangePasswordNewPasswordNoMatch)
                return false
            }

        }
        return true
    }

}
