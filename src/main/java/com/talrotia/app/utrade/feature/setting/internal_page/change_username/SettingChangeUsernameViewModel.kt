/*
 * Handles a username change and exposes its progress as three state flows for the UI to observe: a
 * loading flag, a session-expired flag and the message dialog to show. updateUsername rejects
 * empty input, then calls the update use case with the session id and domain flag from the login
 * session handler. It maps each emitted ApiResult onto those flows. On success it also writes the
 * new name into the current gateway login session.
 */
package com.talrotia.app.utrade.feature.setting.internal_page.change_username

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.data.domain.trade.PostUpdateUsernameUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingChangeUsernameViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val updateUsername: PostUpdateUsernameUseCase,
    private val loginSessionHandler: LoginSessionHandler,
) : ViewModel() {
    /**
     * Becomes true only when a request fails with SessionExpiredException; the UI can reset it
     * through the public setter.
     */
    private val _isShowSessionExpiredDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> = _isShowSessionExpiredDialog.asStateFlow()
    /**
     * Only updateUsername changes this flag, so its setter is private.
     */
    private val _isShowLoadingDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()
    /**
     * Null means no message dialog is showing; the UI clears it by passing null to
     * setMessageDialogType.
     */
    private val _messageDialogType: MutableStateFlow<SettingChangeUsernameDialogType?> =
        MutableStateFlow(null)
    val messageDialogType: StateFlow<SettingChangeUsernameDialogType?> =
        _messageDialogType.asStateFlow()

    /**
     * Each setter launches its own coroutine in viewModelScope and returns the Job, so a caller
     * can wait for the update.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean): Job {
        return viewModelScope.launch {
            _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
        }
    }

    private fun setShowLoadingDialog(isShowLoadingDialog: Boolean): Job {
        return viewModelScope.launch {
            _isShowLoadingDialog.update { isShowLoadingDialog }
        }
    }

    fun setMessageDialogType(messageDialogType: SettingChangeUsernameDialogType?): Job {
        return viewModelScope.launch {
            _messageDialogType.update { messageDialogType }
        }
    }

    fun updateUsername(newUsername: String): Job {
        return viewModelScope.launch {
            // This check uses isEmpty, not isBlank, so an input of "  " still reaches the request.
            if (newUsername.isEmpty()) {
                setMessageDialogType(SettingChangeUsernameDialogType.ChangeUsernameEmpty)
                return@launch
            }
            // Loading is shown before collecting, so the dialog appears even if the flow never
            // emits Loading.
            setShowLoadingDialog(true)
            updateUsername.invoke(
                loginSessionHandler.sessionId,
                newUsername,
                loginSessionHandler.isUseCnDomain
            ).collect {
                when (it) {
                    ApiResult.Loading -> {
                        setShowLoadingDialog(true)
                    }

                    is ApiResult.Error -> {
                        setShowLoadingDialog(false)
                        // Only these two exception types open a dialog; any other error simply
                        // hides the loading dialog.
                        when (val exception = it.exception) {
                            is GatewayException.SessionExpiredException -> setShowSessionExpiredDialog(
                                true
                            )

                            is GatewayException.CustomGatewayException -> setMessageDialogType(
                                SettingChangeUsernameDialogType.ChangeUsernameFailed(
                                    message = exception.errorMessage
                                )
                            )
                        }
                    }

                    is ApiResult.Success -> {
                        setShowLoadingDialog(false)
                        // If there is no current session or no gateway session, the safe calls
                        // skip storing the name, but the success dialog is still shown.
                        loginSessionHandler.current?.gatewayLoginSession?.loginUsername =
                            newUsername
                        setMessageDialogType(SettingChangeUsernameDialogType.ChangeUsernameSuccess)
                    }
                }
            }
        }
    }
}
