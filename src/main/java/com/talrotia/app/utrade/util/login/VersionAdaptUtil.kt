/*
 * Starts the trade login chain by sending a VersionAdapt request with the username and the fixed
 * value "3.4". On success it passes the returned login token to UserLoginUtil.performUserLogin,
 * together with the gateway language, a device id and the channel "ANP", so every later stage runs
 * from that response handler. Server-reported errors are mapped through the version-adapt specific
 * message mapping, and other failures become a GatewayError tagged VersionAdaptErrorCode, both
 * delivered to resultCallback.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context

import com.talrotia.app.utrade.feature.login.force_change_password.LoginForceChangePasswordActionCallback
import com.talrotia.app.utrade.feature.login.tfa.Login2faActionCallback
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdapt
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.general.VersionAdaptResponseData
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.IMEIUtil

object VersionAdaptUtil {
    /**
     * The password is not sent in this request; it is only carried forward to the user-login step.
     */
    fun performVersionAdapt(
        context: Context,
        username: String,
        password: String,
        isUseCnDomain: Boolean,
        fcmToken: String?,
        bmpFreeToken: String?,
        forceChangePasswordActionCallback: LoginForceChangePasswordActionCallback,
        login2faActionCallback: Login2faActionCallback,
        resultCallback: TradeLoginUtil.LoginResultCallback,
    ) {
        val requestParam = VersionAdaptRequestParameter(
            username,
            "3.4",
        )

        val versionAdaptUtilApi = VersionAdapt(isUseCnDomain)
        versionAdaptUtilApi.sendRequest(
            requestParam,
            object : GatewayApi.ResponseHandler<VersionAdaptResponseData>() {
                override fun onSuccess(data: VersionAdaptResponseData) {
                    // A null token is passed on as an empty string, so the chain continues to user
                    // login instead of stopping here.
                    val loginToken = data.loginToken
                    UserLoginUtil.performUserLogin(
                        context = context,
                        loginToken = loginToken ?: "",
                        username = username,
                        password = password,
                        language = TradeLoginUtil.getLanguageForGateway(context),
                        deviceId = if (fcmToken.isNullOrEmpty()) {
                            // The device id is fcmToken when it is non-empty, otherwise the IMEI
                            // value; with both empty the id is "".
                            IMEIUtil.IMEI.takeIf { it.isNotEmpty() } ?: ""
                        } else {
                            fcmToken
                        },
                        channel = "ANP",
                        isUseCnDomain = isUseCnDomain,
                        bmpFreeToken = bmpFreeToken,
                        forceChangePasswordActionCallback = forceChangePasswordActionCallback,
                        login2faActionCallback = login2faActionCallback,
                        resultCallback = resultCallback,
                    )
                }

                // Server-reported errors use the version-adapt mapping, which differs from the one
                // used by UserLoginUtil.
                override fun onRespondedError(data: VersionAdaptResponseData) {
                    val errorMessage = handleErrorMessage(
                        context,
                        data.errorCode,
                        data.errorMessage,
                    )
                    resultCallback.onError(context, errorMessage)
                }

                // Failures without a parsed response are reported with VersionAdaptErrorCode and
                // the raw status code.
                override fun onUnexpectedError(statusCode: String?) {
                    resultCallback.onError(
                        context,
                        TradeLoginUtil.LoginError.GatewayError(
                            GatewayLoginErrorCode.VersionAdaptErrorCode,
                            statusCode,
                        ),
                    )
                }
            },
        )
    }

    /**
     * Same shape as the user-login error handler but uses
     * ErrorCodeMappingUtil.getErrorMessageForVersionAdapt for the text.
     */
    private fun handleErrorMessage(
        context: Context,
        errorCode: String?,
        errorMsg: String?,
    ): TradeLoginUtil.LoginError {
        val message = ErrorCodeMappingUtil.getErrorMessageForVersionAdapt(
            context,
            errorCode,
            errorMsg,
        )
        return TradeLoginUtil.LoginError.InvalidRequestErrorByMessage(message)
    }
}
