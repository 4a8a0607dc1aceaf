/*
 * Drives the login screen: it keeps the form fields and the dialog, loading and button flags in
 * state flows, and runs the login through TradeLoginUtil. performLogin snapshots the fields,
 * checks them, fetches the Firebase and BMP tokens and hands TradeLoginUtil a result callback,
 * with this view model serving as both the 2FA and the force-change-password callback. Those
 * callbacks become action-data flows for the UI to act on. Success saves the user choices and
 * opens the session before reporting the result. Every failure path goes through cancelLogin, and
 * most also go through a dialog message. A separate eagerly started flow loads the
 * important-notice list, and refresh can reload it.
 */
package com.talrotia.app.utrade.feature.login

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.components.RestartableStateFlow
import com.talrotia.app.shared.components.restartableStateIn
import com.talrotia.app.shared.dclb.DataCoreLibraryHelper
import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.utrade.data.domain.CheckClientVersionStatus
import com.talrotia.app.utrade.data.domain.notice.GetNoticeReleaseUseCase
import com.talrotia.app.utrade.datastore.FirebaseTokenDataSource
import com.talrotia.app.utrade.feature.login.force_change_password.ForceChangePasswordActionData
import com.talrotia.app.utrade.feature.login.force_change_password.LoginForceChangePasswordActionCallback
import com.talrotia.app.utrade.feature.login.tfa.Login2faActionCallback
import com.talrotia.app.utrade.feature.login.tfa.model.Login2faActionData
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.ImportantNoticeHandler
import com.talrotia.app.utrade.util.UserInfoHandler
import com.talrotia.app.utrade.util.app_status.Timer108Handler
import com.talrotia.app.utrade.util.client_version.ClientVersionHandler
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import com.talrotia.app.utrade.util.login.GatewayLoginErrorCode
import com.talrotia.app.utrade.util.login.LoginSession
import com.talrotia.app.utrade.util.login.LoginSessionHandler
import com.talrotia.app.utrade.util.login.TradeLoginUtil
import com.talrotia.app.utrade.util.login.tfa.Login2faType
import com.talrotia.app.utrade.util.watchlist.GatewayDividendWatchlistHandler
import com.talrotia.app.utrade.util.watchlist.WatchlistHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements LoginForceChangePasswordActionCallback and Login2faActionCallback, so TradeLoginUtil
 * can ask this class to show the extra login dialogs by publishing action data.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    @param:ApplicationContext private val applicationContext: Context,
    private val userInfoHandler: UserInfoHandler,
    private val importantNoticeHandler: ImportantNoticeHandler,
    getNoticeReleaseData: GetNoticeReleaseUseCase,
    private val loginSessionHandler: LoginSessionHandler,
    private val clientVersionHandler: ClientVersionHandler,
    private val firebaseToken: FirebaseTokenDataSource,
    private val watchlistHandler: WatchlistHandler,
    private val gatewayDividendWatchlistHandler: GatewayDividendWatchlistHandler,
    private val timer108Handler: Timer108Handler,
) : ViewModel(), LoginForceChangePasswordActionCallback, Login2faActionCallback {

    /**
     * Only the version-check sub-interface is sealed, so a when over LoginDialogMessage needs an
     * else branch; CustomDialogMessage carries text that has already been resolved.
     */
    interface LoginDialogMessage {
        data class CustomDialogMessage(val message: String) : LoginDialogMessage

        // Check client version dialog message
        sealed interface CheckClientVersionDialogMessage : LoginDialogMessage {
            data object AppTerminationDialogMessage : CheckClientVersionDialogMessage
            data object ForceUpdateDialogMessage : CheckClientVersionDialogMessage
            data object UnwantedOsVersionDialogMessage : CheckClientVersionDialogMessage
        }
    }

    /**
     * Set to true when a login starts and set back to false by onLoginSuccess or cancelLogin.
     */
    private val _isShowLoadingDialog = MutableStateFlow(false)
    val isShowLoadingDialog = _isShowLoadingDialog.asStateFlow()

    /**
     * A null value means no dialog is shown; loginErrorHandling replaces it on every failure, even
     * with null.
     */
    private val _dialogMessage = MutableStateFlow<LoginDialogMessage?>(null)
    val dialogMessage = _dialogMessage.asStateFlow()

    /**
     * Holds the 2FA callbacks while a 2FA step is pending; the consumer clears it by passing null
     * to updateLogin2faActionData.
     */
    private val _login2faActionData = MutableStateFlow<Login2faActionData?>(null)
    val login2faActionData = _login2faActionData.asStateFlow()

    private val _forceChangePasswordActionData =
        MutableStateFlow<ForceChangePasswordActionData?>(null)
    val forceChangePasswordActionData = _forceChangePasswordActionData.asStateFlow()

    /**
     * Changed only through updateWaitingForContinueLogin; nothing in this class reads it.
     */
    private val _isWaitingForContinueLogin = MutableStateFlow(false)
    val isWaitingForContinueLogin = _isWaitingForContinueLogin.asStateFlow()

    // === get user info ===

    private val _username = MutableStateFlow("")
    val username = _username.asStateFlow()

    private val _password = MutableStateFlow("")
    val password = _password.asStateFlow()

    private val _isRememberUsername = MutableStateFlow(false)
    val isRememberUsername = _isRememberUsername.asStateFlow()

    private val _isUseCnServer = MutableStateFlow(false)
    /**
     * The public name says domain while the backing field says server; both hold the same flag,
     * which is passed to TradeLoginUtil as isUseCnDomain.
     */
    val isUseCnDomain = _isUseCnServer.asStateFlow()

    // === checking ===

    private val _isLoginButtonEnabled = MutableStateFlow(true)
    /**
     * Starts out true; performLogin turns it off, and only cancelLogin turns it back on, so it
     * stays off after a successful login.
     */
    val isLoginButtonEnabled = _isLoginButtonEnabled.asStateFlow()

    /**
     * Eagerly starts collecting as soon as the view model is created, and shows ApiResult.Loading
     * until getNoticeReleaseData first emits.
     */
    val noticeReleaseApiResult: RestartableStateFlow<ApiResult<List<ImportantNoticeData>>> =
        getNoticeReleaseData(applicationContext)
            .restartableStateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ApiResult.Loading,
            )

    /**
     * Like every setter here, it launches the update on viewModelScope and returns the Job, not
     * Unit.
     */
    private fun updateLoadingDialog(isShowLoadingDialog: Boolean) = viewModelScope.launch {
        _isShowLoadingDialog.update { isShowLoadingDialog }
    }

    fun updateDialogMessage(dialogMessage: LoginDialogMessage?) = viewModelScope.launch {
        _dialogMessage.update { dialogMessage }
    }

    fun updateLogin2faActionData(login2faActionData: Login2faActionData?) =
        viewModelScope.launch {
            _login2faActionData.update { login2faActionData }
        }

    fun updateForceChangePasswordActionData(forceChangePasswordActionData: ForceChangePasswordActionData?) =
        viewModelScope.launch {
            _forceChangePasswordActionData.update { forceChangePasswordActionData }
        }

    fun updateWaitingForContinueLogin(isWaitingForContinueLogin: Boolean) = viewModelScope.launch {
        _isWaitingForContinueLogin.update { isWaitingForContinueLogin }
    }

    fun setLoginButtonEnabled(isLoginButtonEnabled: Boolean) = viewModelScope.launch {
        _isLoginButtonEnabled.update { isLoginButtonEnabled }
    }

    /**
     * Runs two coroutines. The first loads the remember and CN-server flags. The second reads
     * isRememberUsername.value when it runs: if that is true it fills in the stored username, and
     * otherwise it sets the field to an empty string.
     */
    fun initUserInfo() {
        viewModelScope.launch {
            _isRememberUsername.update { userInfoHandler.getRememberUsername() }
            _isUseCnServer.update { userInfoHandler.getUseCnServer() }
        }
        viewModelScope.launch {
            _username.update {
                if (isRememberUsername.value) {
                    userInfoHandler.getUsername()
                } else {
                    ""
                }
            }
        }
    }

    fun updateUsername(username: String) = viewModelScope.launch {
        _username.update { username }
    }

    fun updatePassword(password: String) = viewModelScope.launch {
        _password.update { password }
    }

    fun updateRememberUsername(isRememberUsername: Boolean) = viewModelScope.launch {
        _isRememberUsername.update { isRememberUsername }
    }

    fun updateUseCnServer(isUseCnDomain: Boolean) = viewModelScope.launch {
        _isUseCnServer.update { isUseCnDomain }
    }

    /**
     * An alias named to match the exposed isUseCnDomain flow.
     */
    fun updateIsUseCnDomain(isUseCnDomain: Boolean) = updateUseCnServer(isUseCnDomain)

    // Ticking "remember username": the username itself is saved on the next successful login.
    fun persistUserInfo() = updateRememberUsername(true)

    // Unticking forgets the stored username at once.
    fun clearUserInfo() = viewModelScope.launch {
        // The flow is cleared first, so the checkbox updates before the stored username and flag
        // are removed.
        _isRememberUsername.update { false }
        userInfoHandler.removeUsername()
        userInfoHandler.saveRememberUsername(false)
    }

    /**
     * Returns the launched Job; onLoginResult is called only on the success path, after the
     * session and the dividend watchlist have been set up, and never on any failure path.
     */
    fun performLogin(context: Context, onLoginResult: (Boolean) -> Unit) = viewModelScope.launch {
        // Disabling the button first stops a second tap from starting a parallel login while this
        // one runs.
        setLoginButtonEnabled(false)
        updateLoadingDialog(true)

        // Snapshots the fields, so edits made while the login runs do not change the credentials
        // being sent.
        val username = username.value
        val password = password.value
        val isUseCnDomain = isUseCnDomain.value

        // If no Activity sits under the context, the IllegalStateException from findActivity
        // becomes null, and the login is cancelled silently, with no log and no dialog.
        val activity = runCatching { context.findActivity() }.getOrNull() ?: run {
            cancelLogin()
            return@launch
        }

        // Only the validation call is inside runCatching, so onFailure sees validation errors
        // only; exceptions thrown inside the onSuccess block are not routed to it.
        runCatching {
            // Username and password must not be empty
            TradeLoginUtil.validateUserInput(username, password)
        }.onSuccess {
            // get firebase token
            val firebaseToken = firebaseToken.getToken()
            // A null Firebase token is sent as an empty string, through orEmpty below.
            val bmpToken = loginSessionHandler.getBmpToken()

            // The same instance is passed for both callback roles, because the class implements
            // both interfaces.
            TradeLoginUtil.performLogin(
                activity,
                username,
                password,
                isUseCnDomain,
                firebaseToken.orEmpty(),
                bmpToken,
                this@LoginViewModel,
                this@LoginViewModel,
                object : TradeLoginUtil.LoginResultCallback {
                    // The login button is not re-enabled here, and the password is not cleared.
                    override fun onLoginSuccess(
                        context: Context,
                        newLoginSession: LoginSession,
                    ) {
                        // The loading dialog is hidden before the session is opened, so the steps
                        // after that run without it.
                        updateLoadingDialog(false)

                        // Saves the remember-username choice and the CN-server choice only once
                        // the gateway login has succeeded.
                        onSaveInfo()

                        // A new coroutine is launched because this callback is a plain,
                        // non-suspending function.
                        viewModelScope.launch {
                            loginSessionHandler.login(newLoginSession) { result ->
                                if (ConfigurationUtils.getCurrentQuotationRight().hkRight.isStreamingRight()) {
                                    // The 108 timer is cancelled only when the HK quotation right
                                    // allows streaming.
                                    timer108Handler.cancel108Timer()
                                }
                                watchlistHandler.clearCacheIqPortfolio()
                                // The result is reported from inside initialize's completion
                                // block, so the caller moves on only after the dividend watchlist
                                // is ready.
                                gatewayDividendWatchlistHandler.initialize {
                                    onLoginResult(result)
                                }
                            }
                        }
                    }

                    override fun onLoginCancelled() {
                        cancelLogin()
                    }

                    override fun onError(context: Context, t: Throwable) {
                        // ErrorWithoutMessage only resets the form: no log entry and no dialog.
                        if (t is TradeLoginUtil.LoginError.ErrorWithoutMessage) {
                            cancelLogin()
                        } else {
                            // The three version-check outcomes map to typed dialog objects, so the
                            // UI can offer its own actions; all other errors become plain text.
                            when (t) {
                                is TradeLoginUtil.LoginError.CheckClientVersionError.AppTermination -> {
                                    loginErrorHandling(
                                        LoginDialogMessage.CheckClientVersionDialogMessage.AppTerminationDialogMessage,
                                        t,
                                    )
                                }

                                is TradeLoginUtil.LoginError.CheckClientVersionError.ForceUpdate -> {
                                    loginErrorHandling(
                                        LoginDialogMessage.CheckClientVersionDialogMessage.ForceUpdateDialogMessage,
                                        t,
                                    )
                                }

                                is TradeLoginUtil.LoginError.CheckClientVersionError.UnwantedOsVersion -> {
                                    loginErrorHandling(
                                        LoginDialogMessage.CheckClientVersionDialogMessage.UnwantedOsVersionDialogMessage,
                                        t,
                                    )
                                }

                                else -> {
                                    // The version-check TimeoutError is tested before the general
                                    // TimeoutError, so it is reported with the fixed
                                    // CheckClientVersionErrorCode. For example, a GatewayError
                                    // with an errorCode and a statusCode is mapped by
                                    // ErrorCodeMappingUtil using both values.
                                    val message = when (t) {
                                        is TradeLoginUtil.LoginError.CheckClientVersionError.TimeoutError ->
                                            ErrorCodeMappingUtil.getNetworkErrorMessageWithGatewayErrorCode(
                                                context,
                                                GatewayLoginErrorCode.CheckClientVersionErrorCode,
                                                t.statusCode,
                                            )

                                        is TradeLoginUtil.LoginError.GatewayError ->
                                            ErrorCodeMappingUtil.getNetworkErrorMessageWithGatewayErrorCode(
                                                context,
                                                t.errorCode,
                                                t.statusCode,
                                            )

                                        is TradeLoginUtil.LoginError.TimeoutError ->
                                            ErrorCodeMappingUtil.getNetworkErrorMessage(
                                                context
                                            )

                                        is TradeLoginUtil.LoginError.InvalidRequestErrorByMessage ->
                                            t.message

                                        is TradeLoginUtil.LoginError.FirstLoginRequiredError ->
                                            SR.strings.login_failed_first_login.getString(context)

                                        else ->
                                            ErrorCodeMappingUtil.getNetworkErrorMessage(context)
                                    }
                                    // If the message is null or empty, for example an
                                    // InvalidRequestErrorByMessage without text, no dialog is
                                    // shown, but the error is still logged.
                                    loginErrorHandling(message, t)
                                }
                            }
                        }
                    }

                    // Stores the status, which may be null, in clientVersionHandler.
                    override fun onUpdateCheckClientVersionStatus(status: CheckClientVersionStatus?) {
                        clientVersionHandler.setCheckCheckClientVersionStatus(status)
                    }

                    override fun registerDuplicatedLoginObserver() {
                        // Registers the session handler's observer under the "duplicated_login"
                        // key.
                        DataCoreLibraryHelper.putCoreEventObservers(
                            "duplicated_login",
                            loginSessionHandler.duplicatedLoginEventObserver,
                        )
                    }
                },
            )
        }.onFailure { t ->
            val dialogMessage = when (t) {
                // An empty username and an empty password show the same message; any other
                // validation throwable gives null, which means it is logged but no dialog is
                // shown.
                TradeLoginUtil.UserInputCheckingError.EmptyUsername ->
                    SR.strings.login_failed_invalid_user_info.getString(context)

                TradeLoginUtil.UserInputCheckingError.EmptyPassword ->
                    SR.strings.login_failed_invalid_user_info.getString(context)

                else -> null
            }
            // This runs the same logging and cancelling as an error from the login call itself.
            loginErrorHandling(dialogMessage, t)
        }
    }

    // === LoginForceChangePasswordActionCallback ===

    override fun displayForceChangePasswordDialog(
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
        sessionId: String?,
        isUseCnDomain: Boolean,
    ) {
        // Publishes the callbacks together with the session and domain values, so whoever collects
        // forceChangePasswordActionData can show the dialog and call onSuccess or onFailed.
        updateForceChangePasswordActionData(
            ForceChangePasswordActionData(onSuccess, onFailed, sessionId, isUseCnDomain),
        )
    }

    // === Login2faActionCallback ===

    override fun display2faValidationDialog(
        context: Context,
        onSecondLoginSuccess: (UserLoginResponseStruct) -> Unit,
        onError: (Throwable) -> Unit,
        login2faType: Login2faType,
        sessionId: String,
        userCode: String,
    ) {
        // Wraps the second-login callbacks and identifiers as validate-token data; the
        // download-token variant below goes into the same flow and replaces it.
        updateLogin2faActionData(
            Login2faActionData.Login2faActionValidateTokenData(
                onSecondLoginSuccess,
                onError,
                login2faType,
                sessionId,
                userCode,
            ),
        )
    }

    override fun display2faTokenAppDownloadDialog(
        onProceedLogin: () -> Unit,
        onCancelLogin: () -> Unit,
        onError: (Throwable) -> Unit,
        isForced: Boolean,
        expiryDate: String?,
    ) {
        // A null expiryDate is stored as an empty string.
        updateLogin2faActionData(
            Login2faActionData.Login2faActionDownloadTokenAppData(
                onProceedLogin,
                onCancelLogin,
                onError,
                isForced,
                expiryDate.orEmpty(),
            ),
        )
    }

    /**
     * The username is written only when remember is ticked; unticking does not erase a stored name
     * here, which clearUserInfo handles.
     */
    private fun onSaveInfo() {
        if (isRememberUsername.value) {
            userInfoHandler.saveUsername(username.value)
        }
        // Both flags are saved every time, so the next initUserInfo sees the last choices that led
        // to a successful login.
        userInfoHandler.saveRememberUsername(isRememberUsername.value)
        userInfoHandler.saveUseCnServer(isUseCnDomain.value)
    }

    // Re-enables the login button, clears the password and hides the loading dialog
    private fun cancelLogin() {
        setLoginButtonEnabled(true)
        updatePassword("")
        updateLoadingDialog(false)
    }

    // A null or empty message shows no dialog; the throwable is passed on for logging
    private fun loginErrorHandling(dialogMessage: String?, t: Throwable? = null) {
        // Converts the text to a dialog object: for example, "" or null becomes null, which clears
        // any dialog, while "Timeout" becomes CustomDialogMessage("Timeout").
        loginErrorHandling(if (dialogMessage.isNullOrEmpty()) null else LoginDialogMessage.CustomDialogMessage(dialogMessage), t)
    }

    // Logs the error, cancels the login and shows the dialog message
    private fun loginErrorHandling(dialogMessage: LoginDialogMessage?, t: Throwable? = null) {
        // Logs t.toString() under the "performLogin" tag through the AndroidLogger extension; a
        // null throwable logs nothing.
        with(AndroidLogger) {
            t?.toString()?.log("performLogin")
        }
        // The form is reset before the dialog is published, so the button is already enabled again
        // when the message appears.
        cancelLogin()
        updateDialogMessage(dialogMessage)
    }

    /**
     * Calls restart on the notice flow, so getNoticeReleaseData's output is collected again.
     */
    fun refresh() = viewModelScope.launch {
        noticeReleaseApiResult.restart()
    }

    /**
     * Returns true when the key differs from importantNoticeHandler.getKey(): for a stored key
     * "A", key "B" gives true and key "A" gives false.
     */
    fun checkShowImportantNotice(key: String): Boolean {
        return key != importantNoticeHandler.getKey()
    }

    /**
     * Hands the key to importantNoticeHandler.saveKeys.
     */
    fun dismissImportantNotice(key: String) {
        importantNoticeHandler.saveKeys(key)
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity. A theme wrapper around an Activity
     * returns that Activity on the second pass. An application context ends the loop once its base
     * is no longer a wrapper.
     */
    private fun Context.findActivity(): Activity {
        var context = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        // performLogin catches this and cancels the login.
        throw IllegalStateException("No Activity")
    }
}
