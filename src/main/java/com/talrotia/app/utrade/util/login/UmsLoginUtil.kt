/*
 * Verifies a gateway-logged-in user against UMS and turns the reply into quote rights and a
 * LoginSession that is handed to the login callback. On success it resets ConfigurationUtils and
 * lets UmsMobilePackageUtil set the HK and US quote types from the product ids. It then runs the
 * HK step, and from the HK step's callback the US step, so onLoginSuccess fires only after both
 * steps call back. Any UMS error, or an empty product id list, goes through byPassUmsLogin
 * instead, which still reports success but with an unverified session. All rights live in the
 * shared ConfigurationUtils state, so these steps depend on running in this order.
 */
package com.talrotia.app.utrade.util.login

import android.content.Context
import com.talrotia.app.shared.codec.urlencoder.urlDecodeOrNull
import com.talrotia.app.shared.dclb.DataCoreLibraryHelper
import com.talrotia.app.utrade.shared.api.model.VerifyUserResponseStruct
import com.talrotia.app.utrade.shared.api.ums.UmsApi
import com.talrotia.app.utrade.shared.api.ums.login.VerifyUser
import com.talrotia.app.utrade.shared.api.ums.login.VerifyUserRequestParameter
import com.talrotia.app.utrade.shared.api.ums.quote.Quote
import com.talrotia.app.utrade.shared.api.ums.quote.QuoteRtssRequestParameter
import com.talrotia.nsscore.constants.UserMarket
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object UmsLoginUtil {
    private const val COMPANY = "uob"
    /**
     * Shared formatter pinned to UTC+8, so the verify time is the same 14-digit year-to-second
     * string whatever the device's own time zone is.
     */
    private val verifyUserSdf =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).apply {
            this.timeZone = TimeZone.getTimeZone("GMT+08:00")
        }

    /**
     * Verifies the gateway user at UMS and sets up the quote rights; falls back to
     * a non-UMS session when the user has no product ids or the request fails.
     */
    fun performVerifyUser(
        context: Context,
        gatewayLoginSession: LoginSession.GatewayLoginSession,
        isUseCnDomain: Boolean,
        bmpFreeToken: String?,
        isAllowUSTrade: Boolean,
        resultCallback: TradeLoginUtil.LoginResultCallback
    ) {
        val verifyTime = verifyUserSdf.format(System.currentTimeMillis())
        VerifyUser.sendRequest(
            VerifyUserRequestParameter(
                COMPANY,
                gatewayLoginSession.iqLogin,
                verifyTime
            ),
            object : UmsApi.ResponseHandler<VerifyUserResponseStruct>() {
                override fun onSuccess(data: VerifyUserResponseStruct) {
                    // A null userid or timestamp becomes an empty string, so uId is "uob_" when no
                    // userid comes back; a null or undecodable token is stored in the session as
                    // "".
                    val userId = data.userid ?: ""
                    val uId = "${COMPANY}_$userId"
                    val token = data.token
                    val tokeTime = data.timestamp ?: ""
                    val decodedToken = token?.urlDecodeOrNull() ?: ""
                    val umsLoginSession =
                        LoginSession.UmsLoginSession(
                            uId,
                            userId,
                            decodedToken,
                            tokeTime
                        )

                    // Called with false here and with true in byPassUmsLogin, in both cases before
                    // any right is assigned for this login.
                    ConfigurationUtils.reset(false)
                    val productId = data.productid
                    // Only a non-empty product id string counts as a verified UMS user; null or ""
                    // takes the bypass path, just like a failed request.
                    if (!productId.isNullOrEmpty()) {
                        // This fills in the HK and US quote types that handleHkUmsRight and
                        // handleUsUmsRight read, so it has to run before them.
                        UmsMobilePackageUtil.parseProductId(productId)
                        ConfigurationUtils.SH.quoteType = ConfigurationUtils.SH.SHQuoteType.CCOG
                        ConfigurationUtils.SZ.quoteType = ConfigurationUtils.SZ.SZQuoteType.CCOG
                        ConfigurationUtils.US.isAllowUSTrade = isAllowUSTrade

                        // currentQuotationRight is read only after the product ids are parsed, and
                        // the observer is registered only when the HK or US right is a streaming
                        // one.
                        if (ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight ||
                            ConfigurationUtils.currentQuotationRight.usRight.isStreamingRight
                        ) {
                            resultCallback.registerDuplicatedLoginObserver()
                        }

                        // The HK step gets the token as received rather than decodedToken. Its
                        // RTSS snapshot type and quote count, which are both null outside the RTSS
                        // branch, are carried through the US step into the final LoginSession.
                        handleHkUmsRight(
                            context,
                            tokeTime,
                            uId,
                            userId,
                            token,
                            bmpFreeToken
                        ) { rtssSnapshotType, rtssQuoteCount ->
                            handleUsUmsRight(
                                context,
                                uId,
                                token,
                                bmpFreeToken
                            ) {
                                resultCallback.onLoginSuccess(
                                    context,
                                    LoginSession(
                                        isVerifiedUser = true,
                                        isUseCnDomain = isUseCnDomain,
                                        gatewayLoginSession = gatewayLoginSession,
                                        umsLoginSession = umsLoginSession,
                                        snapshotType = rtssSnapshotType,
                                        rtssQuoteCount = rtssQuoteCount
                                    )
                                )
                            }
                        }
                    } else {
                        byPassUmsLogin(
                            context,
                            gatewayLoginSession,
                            isUseCnDomain,
                            resultCallback
                        )
                    }
                }

                // An error reply and an unexpected failure both fall back to the bypass, so the
                // caller gets onLoginSuccess either way.
                override fun onRespondedError(data: VerifyUserResponseStruct) {
                    byPassUmsLogin(
                        context,
                        gatewayLoginSession,
                        isUseCnDomain,
                        resultCallback
                    )
                }

                override fun onUnexpectedError() {
                    byPassUmsLogin(
                        context,
                        gatewayLoginSession,
                        isUseCnDomain,
                        resultCallback
                    )
                }
            }
        )
    }

    /**
     * Chooses the HK quote setup from HK.quoteType. RTSS asks UMS for a quote snapshot, DLSS needs
     * no setup, and every other type logs into the data core library for HK and then connects.
     * Each branch ends by calling onFinish, and the RTSS branch does so only once Quote answers.
     */
    private fun handleHkUmsRight(
        context: Context,
        verifyUserTokenTime: String,
        uId: String,
        userId: String,
        token: String?,
        bmpFreeToken: String?,
        onFinish: ((String?, String?) -> Unit)
    ) {
        when ((ConfigurationUtils.HK.quoteType as ConfigurationUtils.HK.HKQuoteType)) {
            ConfigurationUtils.HK.HKQuoteType.RTSS -> {
                // The request carries the verify-user timestamp and the bare userId, not uId. The
                // first two callbacks finish with nulls, and only the third passes the response's
                // snapshotType and quoteCount.
                Quote.sendRequest(
                    QuoteRtssRequestParameter(
                        verifyUserTokenTime,
                        null,
                        userId,
                        COMPANY
                    ),
                    {
                        onFinish.invoke(null, null)
                    },
                    {
                        onFinish.invoke(null, null)
                    },
                    { rtssQuoteResponse ->
                        onFinish.invoke(
                            rtssQuoteResponse.snapshotType,
                            rtssQuoteResponse.quoteCount
                        )
                    }
                )
            }

            ConfigurationUtils.HK.HKQuoteType.DLSS -> {
                onFinish.invoke(null, null)
            }
            else -> {
                // Login is issued before connecting to the HK server, and neither call is waited
                // on before onFinish runs.
                DataCoreLibraryHelper.umsLogin(
                    UserMarket.HK,
                    uId,
                    token,
                    bmpFreeToken
                )
                DataCoreLibraryHelper.connectServer(UserMarket.HK)
                onFinish.invoke(null, null)
            }
        }
    }

    private fun handleUsUmsRight(
        context: Context,
        uId: String,
        token: String?,
        bmpFreeToken: String?,
        onFinish: (() -> Unit)
    ) {
        // Only the DLSS and Streaming types have a branch here.
        when ((ConfigurationUtils.US.quoteType as ConfigurationUtils.US.USQuoteType)) {
            ConfigurationUtils.US.USQuoteType.DLSS -> {
                onFinish.invoke()
            }

            ConfigurationUtils.US.USQuoteType.Streaming -> {
                // When HK also holds a streaming right, US_CORE is only connected, with no
                // separate umsLogin; otherwise it is only logged in, with no connectServer call
                // here.
                if (ConfigurationUtils.currentQuotationRight.hkRight.isStreamingRight) {
                    DataCoreLibraryHelper.connectServer(UserMarket.US_CORE)
                } else {
                    DataCoreLibraryHelper.umsLogin(
                        UserMarket.US_CORE,
                        uId,
                        token,
                        bmpFreeToken
                    )
                }
                onFinish.invoke()
            }
        }
    }

    /**
     * Fallback when UMS verification is missing: rights are reset with true and the session is
     * marked unverified. It gets a placeholder UmsLoginSession with user "BMPuser" and empty ids,
     * token and time, while snapshotType and rtssQuoteCount are left to LoginSession's defaults.
     */
    private fun byPassUmsLogin(
        context: Context,
        gatewayLoginSession: LoginSession.GatewayLoginSession,
        isUseCnDomain: Boolean,
        resultCallback: TradeLoginUtil.LoginResultCallback
    ) {
        ConfigurationUtils.reset(true)
        resultCallback.onLoginSuccess(
            context,
            LoginSession(
                isVerifiedUser = false,
                isUseCnDomain = isUseCnDomain,
                gatewayLoginSession = gatewayLoginSession,
                umsLoginSession = LoginSession.UmsLoginSession("BMPuser", "", "", "")
            )
        )
    }

}
