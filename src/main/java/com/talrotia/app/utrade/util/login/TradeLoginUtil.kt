/*
 * Gates the trade login behind a client version check, then hands the actual login to
 * VersionAdaptUtil. performLogin starts the chain and performCheckClientVersion sends the gateway
 * request. Both success and responded-error replies go through handleCheckClientVersionResult,
 * which maps the gateway codes to a CheckClientVersionStatus, reports it, and either continues or
 * fails with a typed LoginError. Helpers for the gateway language letter and for input validation
 * sit beside the error types and the caller's result callback.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.CheckClientVersionStatus
import com.talrotia.app.utrade.data.domain.GetCheckClientVersionUseCase
import com.talrotia.app.utrade.feature.login.force_change_password.LoginForceChangePasswordActionCallback
import com.talrotia.app.utrade.feature.login.tfa.Login2faActionCallback
import com.talrotia.app.utrade.shared.api.gateway.BasicGatewayResponseData
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.CheckClientVersion
import com.talrotia.app.utrade.shared.api.gateway.general.CheckClientVersionRequestParameter
import com.talrotia.app.utrade.util.IMEIUtil

object TradeLoginUtil {

    const val TRADE_API_VERSION = "3.4"

    const val TRADE_CLIENT_CHANNEL = "ANP"

    /**
     * Login only proceeds when the version check allows it, and every version-check failure
     * reaches resultCallback.onError together with the given context. The same resultCallback is
     * passed on to VersionAdaptUtil for the later login steps.
     */
    fun performLogin(
        context: Context,
        username: String,
        password: String,
        isUseCnDomain: Boolean,
        fcmToken: String?,
        bmpFreeToken: String?,
        forceChangePasswordActionCallback: LoginForceChangePasswordActionCallback,
        login2faActionCallback: Login2faActionCallback,
        resultCallback: LoginResultCallback,
    ) = performCheckClientVersion(
        onUpdateCheckClientVersionStatus = resultCallback::onUpdateCheckClientVersionStatus,
        onSuccess = {
            VersionAdaptUtil.performVersionAdapt(
                context = context,
                username = username,
                password = password,
                isUseCnDomain = isUseCnDomain,
                fcmToken = fcmToken,
                bmpFreeToken = bmpFreeToken,
                forceChangePasswordActionCallback = forceChangePasswordActionCallback,
                login2faActionCallback = login2faActionCallback,
                resultCallback = resultCallback
            )
        },
        onFailed = {
            resultCallback.onError(context, it)
        }
    )

    /**
     * The request carries a fixed channel, a fixed client version literal and the device IMEI, so
     * it does not vary with the installed build.
     */
    private fun performCheckClientVersion(
        onUpdateCheckClientVersionStatus: (CheckClientVersionStatus?) -> Unit,
        onSuccess: () -> Unit,
        onFailed: (Throwable) -> Unit
    ) = CheckClientVersion.sendRequest(
        CheckClientVersionRequestParameter(
            clientChannel = TRADE_CLIENT_CHANNEL,
            clientVersion = "5.0.0.0",
            imei = IMEIUtil.IMEI,
        ),
        object : GatewayApi.ResponseHandler<BasicGatewayResponseData>() {
            override fun onSuccess(data: BasicGatewayResponseData) = handleCheckClientVersionResult(
                data.returnCode,
                data.errorCode,
                onUpdateCheckClientVersionStatus,
                onSuccess,
                onFailed
            )
            // Error replies still carry return and error codes, so they are classified exactly
            // like successful replies instead of failing outright.
            override fun onRespondedError(data: BasicGatewayResponseData) {
                handleCheckClientVersionResult(
                    data.returnCode,
                    data.errorCode,
                    onUpdateCheckClientVersionStatus,
                    onSuccess,
                    onFailed
                )
            }

            // This path skips onUpdateCheckClientVersionStatus entirely, so the caller gets no
            // status update, only a TimeoutError holding the raw status code.
            override fun onUnexpectedError(statusCode: String?) = onFailed(
                LoginError.CheckClientVersionError.TimeoutError(statusCode)
            )
        }
    )

    /**
     * Resolves the [CheckClientVersion] status from the error code (or, if that is empty,
     * the return code), reports it, then continues with [onSuccess] or fails with [onFailed].
     */
    internal fun handleCheckClientVersionResult(
        resultCode: String?,
        errorCode: String?,
        onUpdateCheckClientVersionStatus: (CheckClientVersionStatus?) -> Unit,
        onSuccess: () -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        // A non-empty errorCode wins over resultCode. For example, errorCode "" with a non-empty
        // resultCode parses the resultCode, and if both are null or empty the status is null.
        val status = when {
            !errorCode.isNullOrEmpty() -> GetCheckClientVersionUseCase.parseStatus(errorCode)
            !resultCode.isNullOrEmpty() -> GetCheckClientVersionUseCase.parseStatus(resultCode)
            else -> null
        }
        // The status, even null, is reported before branching, so the caller sees it whether login
        // continues or fails.
        onUpdateCheckClientVersionStatus.invoke(status)

        // NewVersionAvailable is not blocking: login continues just as for Approved.
        when (status) {
            CheckClientVersionStatus.Approved,
            CheckClientVersionStatus.NewVersionAvailable -> {
                onSuccess()
            }
            CheckClientVersionStatus.AppTermination -> {
                onFailed(LoginError.CheckClientVersionError.AppTermination)
            }
            CheckClientVersionStatus.ForceUpdate -> {
                onFailed(LoginError.CheckClientVersionError.ForceUpdate)
            }
            CheckClientVersionStatus.UnwantedOsVersion -> {
                onFailed(LoginError.CheckClientVersionError.UnwantedOsVersion)
            }
            else -> {
                // Missing or unhandled status
                onFailed(LoginError.CheckClientVersionError.TimeoutError(statusCode = null))
            }
        }

    }

    /**
     * The when has no else, so it must cover every AppLocale value, and adding a locale forces a
     * new branch here.
     */
    fun getLanguageForGateway(
        context: Context
    ): String = when (context.getCurrentAppLocale()) {
        AppLocale.TC -> "B"
        AppLocale.SC -> "G"
        AppLocale.EN -> "E"
    }

    @Throws(UserInputCheckingError.EmptyUsername::class, UserInputCheckingError.EmptyPassword::class)
    fun validateUserInput(username: String, password: String): Boolean {
        if (username.isEmpty()) {
            throw UserInputCheckingError.EmptyUsername
        }

        if (password.isEmpty()) {
            throw UserInputCheckingError.EmptyPassword
        }

        return true
    }

    /**
     * Extends Throwable so these singletons can be thrown directly by validateUserInput.
     */
    sealed class UserInputCheckingError(
        message: String?,
        cause: Throwable? = null
    ) : Throwable(message, cause) {

        data object EmptyUsername : UserInputCheckingError(
            message = "Input Username is empty"
        )

        data object EmptyPassword : UserInputCheckingError(
            message = "Input Password is empty"
        )
    }

    sealed class LoginError(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : Throwable(message, cause) {

        /**
         * Every subtype shares the message "CheckClientVersionError", so callers must tell them
         * apart by type, not by message.
         */
        sealed class CheckClientVersionError : LoginError("CheckClientVersionError") {
            data class TimeoutError(
                val statusCode: String?,
            ) : CheckClientVersionError()

            data object AppTermination : CheckClientVersionError()
            data object ForceUpdate : CheckClientVersionError()
            data object UnwantedOsVersion : CheckClientVersionError()
        }

        data object ErrorWithoutMessage : LoginError()

        data object TimeoutError : LoginError("Timeout")

        data object FirstLoginRequiredError : LoginError("First login")

        /**
         * Unlike its siblings, this case takes its message from the caller rather than a fixed
         * text.
         */
        data class InvalidRequestErrorByMessage(override val message: String) : LoginError()

        data class GatewayError(
            val errorCode: GatewayLoginErrorCode,
            val statusCode: String?
        ) : LoginError("GatewayError")
    }

    /**
     * Within this file only onUpdateCheckClientVersionStatus and onError are invoked; the other
     * members are left to VersionAdaptUtil or other callers.
     */
    interface LoginResultCallback {
        fun onLoginSuccess(context: Context, newLoginSession: LoginSession)

        fun onLoginCancelled()
        fun onError(context: Context, e: Throwable)
        fun onUpdateCheckClientVersionStatus(status: CheckClientVersionStatus?)

        fun registerDuplicatedLoginObserver()
    }
}
