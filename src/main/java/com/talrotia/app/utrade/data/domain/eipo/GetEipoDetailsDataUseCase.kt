/*
 * Fetches the details of one IPO from the gateway and exposes them as a flow of ApiResult that
 * emits loading first, then either one error or one mapped EipoDetailData. A responded error with
 * code RTN00003 becomes a session-expired error, any other responded error becomes a custom or
 * default gateway exception, and a transport-level error becomes the default exception. On
 * success, the response's string fields are parsed into numbers, flags and a timestamp before the
 * value is emitted. The whole flow runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.eipo

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.eipo.EipoDetailData
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.toDateFormat
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoDetails
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoDetailsRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoDetailsResponseData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

class GetEipoDetailsDataUseCase @Inject constructor() {
    companion object {
        /**
         * The parse pattern expects 14 digits, from year down to seconds. Every call shares this
         * one instance, so its parse below runs inside a lock on it.
         */
        private val formatter = "yyyyMMddHHmmss".toDateFormat()
    }

    operator fun invoke(
        appLocale: AppLocale,
        ipoId: String,
        sessionId: String?,
        isUseCnDomain: Boolean,
    ): Flow<ApiResult<EipoDetailData>> = apiResultFlow {
        // Loading is emitted before the request is sent, so collectors see progress while the
        // request is in flight.
        emitLoading()

        val result = IpoDetails(isUseCnDomain).sendRequest(
            IpoDetailsRequestParameter(sessionId, ipoId)
        )
        when (result) {
            is GatewayApi.Result.RespondedError -> when {
                result.errorCode.equals(
                    "RTN00003",
                    ignoreCase = true
                ) ->
                    emitError(GatewayException.SessionExpiredException)

                else -> when {
                    // The default exception is used only when both the code and the message are
                    // null or empty. Otherwise a custom exception carries the code, or an empty
                    // string if the code is null, along with whatever message exists.
                    result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty() ->
                        emitError(result.toDefaultException())

                    else ->
                        emitError(
                            GatewayException.CustomGatewayException(
                                errorCode = result.errorCode.orEmpty(),
                                errorMessage = result.errorMessage,
                            ),
                        )
                }
            }

            is GatewayApi.Result.Error -> emitError(result.toDefaultException())
            is GatewayApi.Result.Success -> (result.data as IpoDetailsResponseData).let { resultData ->
                val data = EipoDetailData(
                    ipoId = ipoId,
                    stockCode = resultData.stockCode,
                    name = appLocale.getString(
                        resultData.stockNameTw,
                        resultData.stockNameCn,
                        resultData.stockNameEn,
                    ),
                    appAmtList = resultData.appAmtList,
                    basicIntRate = resultData.basicIntRate?.toDoubleOrNull(),
                    clientIntDay = resultData.clientIntDay?.toDoubleOrNull()?.toInt(),
                    handlingFee = resultData.handlingFee?.toDoubleOrNull(),
                    handlingFeeCcy = resultData.handlingFeeCcy,
                    marginFee = resultData.marginFee?.toDoubleOrNull(),
                    marginCloseTime = runCatching {
                        resultData.marginCloseTime?.let { synchronized(formatter) { formatter.parse(it)?.time } }
                    }.getOrNull(),
                    quantityList = resultData.quantityList,
                    intAmtList = resultData.intAmtList,
                    intRateList = resultData.intRateList,
                    loanRatio = resultData.loanRatio?.toDoubleOrNull(),
                    stockCcy = resultData.stockCcy,
                    remark = resultData.remark,
                    isMarginUse = resultData.isMarginUse.equals("Y", ignoreCase = true),
                    isAllowSubscription = resultData.allowSubscription.equals(
                        "Y",
                        ignoreCase = true
                    ),
                )
                // The time tag records when the device processed the data, using the current local
                // time in the Chinese quote timezone rather than any time from the server.
                emitSuccess(
                    data,
                    ApiResult.TimeTag.LocalProcessed(
                        ZonedLocalDateTime(
                            LocalDateTime.getNow(),
                            QuoteseApi.TIMEZONE_CHINESE
                        )
                    ),
                )
            }
        }
    }.flowOn(Dispatchers.IO)
}
