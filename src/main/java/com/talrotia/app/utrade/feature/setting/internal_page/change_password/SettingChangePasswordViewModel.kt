/*
 * Validates a change-password form on the device, then calls the update-password use case and
 * turns its stream of results into three StateFlows that the UI observes: a loading flag, a
 * session-expired flag and a nullable message dialog type. The checks in updatePassword stop at
 * the first rule that fails and show one dialog type. A server result clears the loading flag and
 * shows the success dialog, the session-expired flag or a failure message. All setters write
 * through viewModelScope coroutines.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_password

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.PostUpdatePasswordUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the application context, which is used only to resolve message strings, along with
 * the use case and the session handler that gives the session id and domain flag.
 */
@HiltViewModel
class SettingChangePasswordViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    private val postUpdatePassword: PostUpdatePasswordUseCase,
    private val loginSessionHandler: LoginSessionHandler,
) : ViewModel() {

    /**
     * Once set, this stays true until the UI clears it through setShowSessionExpiredDialog.
     */
    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog = _isShowSessionExpiredDialog.asStateFlow()

    /**
     * A StateFlow drops a value equal to its current one, so setting true twice emits only once.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog = _isShowLoadingDialog.asStateFlow()

    private fun setShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    /**
     * A null value means no dialog is shown. The UI should reset it to null after dismissal, or
     * the same dialog type set again will not re-emit.
     */
    private val _messageDialogType =
        MutableStateFlow<SettingChangePasswordDialogType?>(null)
    val messageDialogType = _messageDialogType.asStateFlow()

    fun setMessageDialogType(messageDialogType: SettingChangePasswordDialogType?) =
        viewModelScope.launch {
            _messageDialogType.update { messageDialogType }
        }

    /**
     * Checks run in this order: old empty, new empty, confirm empty, mismatch. For example, old
     * "a" with new "" and confirm "" gives only NewPasswordEmpty. Strings are compared exactly
     * with no trimming, so "abc " and "abc" do not match.
     */
    fun updatePassword(
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String
    ) = viewModelScope.launch {

        // 本機端檢查 - 檢查舊密碼是否為空
        if (oldPassword.isEmpty()) {
            setMessageDialogType(SettingChangePasswordDialogType.ChangePasswordOldPasswordEmpty)
            return@launch
        }

        // 本機端檢查 - 檢查新密碼是否為空
        if (newPassword.isEmpty()) {
            setMessageDialogType(SettingChangePasswordDialogType.ChangePasswordNewPasswordEmpty)
            return@launch
        }

        // 本機端檢查 - 再次輸入新密碼是否為空
        if (confirmNewPassword.isEmpty()) {
            setMessageDialogType(SettingChangePasswordDialogType.ChangePasswordConfirmNewPasswordEmpty)
            return@launch
        }

        // 本機端檢查 - 新密碼是否和再次輸入新密碼一致
        if (newPassword != confirmNewPassword) {
            setMessageDialogType(SettingChangePasswordDialogType.ChangePasswordNewPasswordNoMatch)
            return@launch
        }

        // Loading is shown before collection starts, so the dialog appears even if the flow does
        // not emit Loading first.
        setShowLoadingDialog(true)

        // collect suspends until the flow completes. The session id and domain flag are read once,
        // when this call is made.
        postUpdatePassword(
            sessionId = loginSessionHandler.sessionId,
            oldPassword = oldPassword,
            newPassword = newPassword,
            isUseCnDomain = loginSessionHandler.isUseCnDomain
        ).collect { result ->
            when (result) {
                ApiResult.Loading -> {
                    setShowLoadingDialog(true)
                }

                is ApiResult.Error -> {
                    setShowLoadingDialog(false)
                    val exception = result.exception
                    // An expired session raises its own dialog flag and sets no message dialog.
                    if (exception is GatewayException.SessionExpiredException) {
                        setShowSessionExpiredDialog(true)
                    } else if (exception is GatewayException.CustomGatewayException) {
                        // ErrorCodeMappingUtil builds the shown text from the gateway error code
                        // together with the server message.
                        setMessageDialogType(
                            SettingChangePasswordDialogType.ChangePasswordFailed(
                                message = ErrorCodeMappingUtil.getErrorMessage(
                                    applicationContext,
                                    exception.errorCode,
                                    exception.errorMessage
                                )
                            )
                        )
                    } else {
                        // Any other exception falls back to a generic string resource.
                        setMessageDialogType(
                            SettingChangePasswordDialogType.ChangePasswordFailed(
                                message = SR.strings.RTN00001.getString(applicationContext),
                            )
                        )
                    }
                }

                is ApiResult.Success -> {
                    // Loading is hidden before the success dialog is shown.
                    setShowLoadingDialog(false)
                    setMessageDialogType(SettingChangePasswordDialogType.ChangePasswordSuccess)
                }
            }
        }
    }
}
