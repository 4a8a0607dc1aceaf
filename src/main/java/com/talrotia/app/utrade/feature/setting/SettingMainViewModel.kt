/*
 * Backs the settings screen. It exposes a client-profile result and three dialog states as
 * StateFlows, and handles the profile toggle, language change and push-token copy actions. The
 * profile flow is built once, when the object is constructed, and passes session-expired and
 * gateway errors into the dialog flows as it emits. A successful profile update calls restart() on
 * that same flow. Every action is launched in viewModelScope, so unfinished work is tied to this
 * view model's lifetime.
 */
package com.talrotia.app.utrade.feature.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.utrade.compose.dialog.SimpleMessageDialogType
import com.talrotia.app.utrade.data.domain.PostGatewaySwitchLanguageUseCase
import com.talrotia.app.utrade.data.domain.trade.GetClientProfileUseCase
import com.talrotia.app.utrade.data.domain.trade.PostUpdateClientProfileUseCase
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource
import com.talrotia.app.utrade.firebase.TalroTiaFirebaseSubscriptionHandler
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * getClientProfile has no val because it is used only while the profile flow is being built during
 * initialization.
 */
@HiltViewModel
class SettingMainViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    getClientProfile: GetClientProfileUseCase,
    private val updateClientProfile: PostUpdateClientProfileUseCase,
    private val updateLanguage: PostGatewaySwitchLanguageUseCase,
    private val firebaseTokenDataSource: FirebaseTokenDataSource,
    private val firebaseSubscriptionHandler: TalroTiaFirebaseSubscriptionHandler,
    private val loginSessionHandler: LoginSessionHandler
) : ViewModel() {

    /**
     * Set to true when a SessionExpiredException comes from either the profile load or the profile
     * update. Only setShowSessionExpiredDialog sets it back to false.
     */
    private val _isShowSessionExpiredDialog = MutableStateFlow(false)
    val isShowSessionExpiredDialog: StateFlow<Boolean> =
        _isShowSessionExpiredDialog
            .asStateFlow()

    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog: StateFlow<Boolean> = _isShowLoadingDialog.asStateFlow()

    /**
     * A null value means no message dialog. A non-null value carries the error text already mapped
     * by ErrorCodeMappingUtil.
     */
    private val _messageDialogType = MutableStateFlow<SimpleMessageDialogType?>(null)
    val messageDialogType: StateFlow<SimpleMessageDialogType?> = _messageDialogType.asStateFlow()

    // Not logged in: emit an error right away instead of requesting the profile
    val settingClientProfileApiResult: RestartableStateFlow<ApiResult<String?>> =
        if (loginSessionHandler.isLoggedIn) {
            // The isLoggedIn check runs only once, when this property is initialized. Calling
            // restart() later works with whichever source was chosen here, even if the login state
            // has changed since.
            getClientProfile(loginSessionHandler.sessionId, loginSessionHandler.isUseCnDomain)
        } else {
            // This Error has no exception, so it falls into the else branch below and shows no
            // dialog.
            flowOf(ApiResult.Error())
        }
            .onEach { result ->
                when (result) {
                    // Loading is ignored here. Subscribers first see the Loading initialValue, and
                    // WhileSubscribed(100) keeps the upstream running for 100 ms after the last
                    // collector leaves.
                    ApiResult.Loading -> {

                    }

                    is ApiResult.Error -> {
                        // Only session expiry and custom gateway errors change the UI. Any other
                        // exception is ignored.
                        when (val e = result.exception) {
                            is GatewayException.SessionExpiredException -> {
                                setShowSessionExpiredDialog(true)
                            }

                            is GatewayException.CustomGatewayException -> {
                                setMessageDialogType(
                                    SimpleMessageDialogType(
                                        message = ErrorCodeMappingUtil.getErrorMessage(
                                            applicationContext,
                                            errorCode = e.errorCode,
                                            errorMessage = e.errorMessage
                                        )
                                    )
                                )
                            }

                            else -> {}
                        }

                    }

                    is ApiResult.Success -> {}
                }
            }
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(100),
                initialValue = ApiResult.Loading,
            )

    /**
     * Each setter launches a coroutine around a non-suspending update, so it returns a Job and the
     * new value is applied when that coroutine runs.
     */
    fun setShowSessionExpiredDialog(isShowSessionExpiredDialog: Boolean) = viewModelScope.launch {
        _isShowSessionExpiredDialog.update { isShowSessionExpiredDialog }
    }

    fun updateShowLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    fun setMessageDialogType(messageDialogType: SimpleMessageDialogType?) = viewModelScope.launch {
        _messageDialogType.update { messageDialogType }
    }

    /**
     * Restarts the shared profile flow, which also runs its error-to-dialog handling again.
     */
    fun refresh() = viewModelScope.launch {
        settingClientProfileApiResult.restart()
    }

    fun postUpdateClientProfile(isEnabled: Boolean) = viewModelScope.launch {
        // The loading dialog is shown before the request starts, and again whenever the update
        // emits Loading.
        updateShowLoadingDialog(true)
        updateClientProfile(
            loginSessionHandler.sessionId,
            isEnabled,
            loginSessionHandler.isUseCnDomain
        ).collect { result ->
            when (result) {
                ApiResult.Loading -> {
                    updateShowLoadingDialog(true)
                }

                is ApiResult.Error -> {
                    // The loading dialog is hidden before any error dialog is set, so the two do
                    // not stack.
                    updateShowLoadingDialog(false)
                    when (val e = result.exception) {
                        is GatewayException.SessionExpiredException -> {
                            setShowSessionExpiredDialog(true)
                        }

                        is GatewayException.CustomGatewayException -> {
                            setMessageDialogType(
                                SimpleMessageDialogType(
                                    message = ErrorCodeMappingUtil.getErrorMessage(
                                        applicationContext,
                                        errorCode = e.errorCode,
                                        errorMessage = e.errorMessage
                                    )
                                )
                            )
                        }

                        else -> {}
                    }
                }

                is ApiResult.Success -> {
                    updateShowLoadingDialog(false)
                    // Reloads the profile after a successful update, so the screen shows the value
                    // stored on the server rather than the local toggle.
                    settingClientProfileApiResult.restart()
                }
            }
        }
    }

    fun changeLanguage(appLocale: AppLocale, onFinish: () -> Unit) = viewModelScope.launch {
        // The push-subscription language is changed whether or not the user is logged in. The
        // server-side language is changed only when logged in.
        firebaseSubscriptionHandler.changeLanguage(appLocale)
        if (loginSessionHandler.isLoggedIn) {
            updateLanguage(appLocale, loginSessionHandler.sessionId, loginSessionHandler.isUseCnDomain)
        }
        // onFinish runs in this coroutine after both calls above.
        onFinish()
    }

    fun copyFcmToken(onTokenCopied: (String?) -> Unit) =
        viewModelScope.launch {
            runCatching {
                // Throwing on a missing token sends it to onFailure, so the caller receives null
                // instead of a token.
                val token = firebaseTokenDataSource.getToken() ?: throw Exception("No Fcm Token")
                val clipboard =
                    applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText("fcm_token", token)
                // The safe cast means a missing ClipboardManager skips the copy without raising an
                // error.
                clipboard?.setPrimaryClip(clip)
                token
            }.onSuccess { token ->
                onTokenCopied(token)
            }.onFailure {
                // Any failure in the block, including the missing-token case, is reported to the
                // caller as null.
                onTokenCopied(null)
            }
        }
}
