/*
 * Runs the gateway user-login step of the trade login chain and the matching logout.
 * performUserLogin sends a UserLogin request built from the login token that VersionAdaptUtil
 * obtains. A response that carries both a non-empty session id and a two-factor mode is first
 * handed to Login2faUtil, together with account details taken from the first client entry; any
 * other response goes straight to handleLoginResponse. handleLoginResponse stops on a first-login
 * flag and may show a force-change-password dialog before proceedLogin builds a
 * GatewayLoginSession and passes it to UmsLoginUtil.performVerifyUser. Every failure shown here
 * ends in resultCallback.onError, and performUserLogout sends a logout request and then tears down
 * local state.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context

import com.talrotia.app.shared.dclb.DataCoreLibraryHelper
import com.talrotia.app.utrade.data.domain.toUnixMillis
import com.talrotia.app.utrade.feature.login.force_change_password.LoginForceChangePasswordActionCallback
import com.talrotia.app.utrade.feature.login.tfa.Login2faActionCallback
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogin
import com.talrotia.app.utrade.shared.api.gateway.login.UserLoginRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogout
import com.talrotia.app.utrade.shared.api.gateway.login.UserLogoutRequestParameter
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil

object UserLoginUtil {
    /**
     * Returns at once; the outcome arrives later through resultCallback, the force-change-password
     * callback or the 2FA callback.
     */
    fun performUserLogin(
        context: Context,
        loginToken: String,
        username: String,
        password: String,
        language: String,
        deviceId: String,
        channel: String,
        isUseCnDomain: Boolean,
        bmpFreeToken: String?,
        forceChangePasswordActionCallback: LoginForceChangePasswordActionCallback,
        login2faActionCallback: Login2faActionCallback,
        resultCallback: TradeLoginUtil.LoginResultCallback,
    ) {
        // The request carries the token rather than the username; username is only used later to
        // build the session.
        val requestParameter = UserLoginRequestParameter(
            loginToken,
            password,
            language,
            deviceId,
            channel,
        )

        val userLoginGatewayApi = UserLogin(isUseCnDomain)
        userLoginGatewayApi.sendRequest(
            requestParameter,
            object : GatewayApi.ResponseHandler<UserLoginResponseStruct>() {
                override fun onSuccess(data: UserLoginResponseStruct) {
                    // A null session id becomes an empty string, so the 2FA continuations below
                    // always get a non-null fallback.
                    val sessionID = data.sessionId ?: ""

                    // Check if 2FA is required
                    if (!data.sessionId.isNullOrEmpty() && !data.twoFactorMode.isNullOrEmpty()) {
                        // Extract client account info if available
                        var clientAccountCode = ""
                        // Account code and name stay empty and the US flag stays false when
                        // clientList is null or empty.
                        var clientAccountName = ""
                        var isAllowUSTrade = false
                        // Only the first client entry is read; any further entries are ignored.
                        val clientAccount = data.clientList?.firstOrNull()
                        if (clientAccount != null) {
                            // The flag is true for "Y" in any case, so "y" gives true, while "N"
                            // or a null group leaves it false.
                            clientAccount.us_trading_group?.let { isAllowUSTrade = it.equals("Y", true) }
                            clientAccountCode = clientAccount.client_acc_code ?: ""
                            clientAccountName = clientAccount.client_acc_name ?: ""
                        }

                        // Both continuations finish through handleLoginResponse with the same
                        // account details; the second one works on a fresh response supplied by
                        // the 2FA flow instead of the original data.
                        Login2faUtil.handle2faLogin(
                            context,
                            {
                                handleLoginResponse(
                                    context = context,
                                    data = data,
                                    sessionId = sessionID,
                                    username = username,
                                    accountCode = clientAccountCode,
                                    accountName = clientAccountName,
                                    isUseCnDomain = isUseCnDomain,
                                    bmpFreeToken = bmpFreeToken,
                                    isAllowUSTrade = isAllowUSTrade,
                                    forceChangePasswordActionCallback = forceChangePasswordActionCallback,
                                    resultCallback = resultCallback
                                )
                            },
                            { newData: UserLoginResponseStruct ->
                                val sessionIdToUse = newData.sessionId.takeIf { !it.isNullOrEmpty() } ?: sessionID
                                // sessionIdToUse prefers the new response's session id and falls
                                // back to the first one, so a null or "" newData.sessionId keeps
                                // the original session.
                                handleLoginResponse(
                                    context = context,
                                    data = newData,
                                    sessionId = sessionIdToUse,
                                    username = username,
                                    accountCode = clientAccountCode,
                                    accountName = clientAccountName,
                                    isUseCnDomain = isUseCnDomain,
                                    bmpFreeToken = bmpFreeToken,
                                    isAllowUSTrade = isAllowUSTrade,
                                    forceChangePasswordActionCallback = forceChangePasswordActionCallback,
                                    resultCallback = resultCallback
                                )
                            },
                            data,
                            sessionID,
                            username,
                            login2faActionCallback,
                            resultCallback
                        )
                    } else {
                        // Non-2FA login path
                        handleLoginResponse(
                            context = context,
                            data = data,
                            sessionId = sessionID,
                            username = username,
                            accountCode = null,
                            accountName = null,
                            isUseCnDomain = isUseCnDomain,
                            bmpFreeToken = bmpFreeToken,
                            isAllowUSTrade = false,
                            forceChangePasswordActionCallback = forceChangePasswordActionCallback,
                            resultCallback = resultCallback
                        )
                    }
                }

                // Errors reported by the gateway are turned into a readable message through
                // ErrorCodeMappingUtil.
                override fun onRespondedError(data: UserLoginResponseStruct) {
                    resultCallback.onError(
                        context,
                        handleErrorMessage(
                            context,
                            data.errorCode,
                            data.errorMessage,
                        ),
                    )
                }

                // Errors without a usable response are tagged with UserLoginErrorCode and the raw
                // status code, which may be null.
                override fun onUnexpectedError(statusCode: String?) {
                    resultCallback.onError(
                        context,
                        TradeLoginUtil.LoginError.GatewayError(
                            GatewayLoginErrorCode.UserLoginErrorCode,
                            statusCode,
                        ),
                    )
                }
            },
        )
    }

    /**
     * The flags are checked in order, so when both firstLogin and forceChangePwd are "Y" the
     * caller gets FirstLoginRequiredError and no dialog is shown.
     */
    fun handleLoginResponse(
        context: Context,
        data: UserLoginResponseStruct,
        sessionId: String?,
        username: String,
        accountCode: String?,
        accountName: String?,
        isUseCnDomain: Boolean,
        bmpFreeToken: String?,
        isAllowUSTrade: Boolean,
        forceChangePasswordActionCallback: LoginForceChangePasswordActionCallback,
        resultCallback: TradeLoginUtil.LoginResultCallback
    ) {
        // Handle first login case
        if (data.firstLogin?.equals("Y", true) == true) {
            resultCallback.onError(
                context,
                TradeLoginUtil.LoginError.FirstLoginRequiredError,
            )
            // Returning here keeps a first-login account from reaching the password check or
            // session creation.
            return
        }

        // Check whether to force change password
        if (data.forceChangePwd?.equals("Y", true) == true) {
            // Login continues only through the first lambda; the dialog also receives the session
            // id and domain flag.
            forceChangePasswordActionCallback.displayForceChangePasswordDialog(
                {
                    proceedLogin(
                        data,
                        username,
                        accountCode,
                        accountName,
                        sessionId,
                        context,
                        isUseCnDomain,
                        bmpFreeToken,
                        isAllowUSTrade,
                        resultCallback
                    )
                },
                {
                    // Dismissing the password change ends the login with an error that carries no
                    // message.
                    resultCallback.onError(
                        context,
                        TradeLoginUtil.LoginError.ErrorWithoutMessage,
                    )
                },
                sessionId,
                isUseCnDomain
            )
        } else {
            proceedLogin(
                data,
                username,
                accountCode,
                accountName,
                sessionId,
                context,
                isUseCnDomain,
                bmpFreeToken,
                isAllowUSTrade,
                resultCallback
            )
        }
    }

    /**
     * Turns the response into a GatewayLoginSession, filling absent values with fallbacks, and
     * starts the UMS verification step.
     */
    private fun proceedLogin(
        struct: UserLoginResponseStruct,
        username: String,
        accountCode: String?,
        accountName: String?,
        sessionId: String?,
        context: Context,
        isUseCnDomain: Boolean,
        bmpFreeToken: String?,
        isAllowUSTrade: Boolean,
        resultCallback: TradeLoginUtil.LoginResultCallback
    ) {
        // Prepare session data
        val iqLogin = struct.iqLogin.takeIf { !it.isNullOrEmpty() } ?: username
        // Unlike iqLogin, which also replaces an empty value, accountId falls back to username
        // only when it is null, so an empty accountId is kept.
        val accountId = struct.accountId ?: username
        val tradeDate = struct.tradeDate ?: ""
        // runCatching swallows parse failures, so a goodTillDates value that does not match
        // yyyyMMdd yields null instead of throwing.
        val goodTillDateRaw = runCatching {
            struct.goodTillDates?.toUnixMillis("yyyyMMdd")
        }.getOrNull()
        // -1L marks a good-till date that is missing or unparseable.
        val goodTillDate = goodTillDateRaw ?: -1L

        // Null account code, name and session id become empty strings; on the non-2FA path code
        // and name are always empty.
        val gatewayLoginSession = LoginSession.GatewayLoginSession(
            username,
            accountId,
            accountCode ?: "",
            accountName ?: "",
            sessionId ?: "",
            tradeDate,
            goodTillDate,
            iqLogin
        )

        // Proceed to next login stage
        UmsLoginUtil.performVerifyUser(
            context,
            gatewayLoginSession,
            isUseCnDomain,
            bmpFreeToken,
            isAllowUSTrade,
            resultCallback,
        )
    }

    /**
     * Maps a gateway error code and message into the message-carrying login error.
     */
    private fun handleErrorMessage(
        context: Context,
        errorCode: String?,
        errorMsg: String?,
    ): TradeLoginUtil.LoginError {
        val message = ErrorCodeMappingUtil.getErrorMessage(context, errorCode, errorMsg)
        return TradeLoginUtil.LoginError.InvalidRequestErrorByMessage(message)
    }

    /**
     * Does not wait for the server; local teardown happens right after the request is sent.
     */
    fun performUserLogout(
        sessionId: String,
        isUseCnDomain: Boolean,
    ) {
        val requestParameter = UserLogoutRequestParameter(
            sessionId,
        )

        val userLogoutGatewayApi = UserLogout(isUseCnDomain)
        // The logout result is ignored
        userLogoutGatewayApi.sendRequest(requestParameter) {
        }

        // Reset and destroy run whether or not the logout request succeeds.
        ConfigurationUtils.reset()
        DataCoreLibraryHelper.destroy()
    }
}
