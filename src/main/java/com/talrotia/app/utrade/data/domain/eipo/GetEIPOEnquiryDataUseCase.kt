/*
 * Builds a flow that fetches the IPO enquiry list for a session from the gateway and turns it into
 * EIPOEnquiryData items. invoke emits loading, sends one IpoEnquiry request, then sorts the
 * gateway result. Certain error codes become a session-expired error or an empty success, other
 * failures become exceptions, and a success is filtered and converted field by field. Date strings
 * are parsed by one shared formatter in the companion object, behind a lock, and the whole flow
 * runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.eipo

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.eipo.EIPOEnquiryData
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoEnquiry
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoEnquiryRequestParameter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal class GetEIPOEnquiryDataUseCase @Inject constructor() {
    operator fun invoke(
        appLocale: AppLocale,
        sessionId: String,
        isUseCnDomain: Boolean,
    ) = apiResultFlow {
        // Loading is emitted before the blocking request, so collectors can show progress while it
        // runs.
        emitLoading()

        val ipoEnquiry = IpoEnquiry(isUseCnDomain)
        val ipoEnquiryParams = IpoEnquiryRequestParameter(sessionId)
        when (val response = ipoEnquiry.sendRequest(ipoEnquiryParams)) {
            is GatewayApi.Result.RespondedError -> when {
                "RTN00003".equals(response.errorCode, true) -> {
                    // Error codes are compared case-insensitively, so "rtn00003" also maps to the
                    // session-expired error.
                    emitError(GatewayException.SessionExpiredException)
                }
                // This error code is reported as an empty result
                "RTN00004".equals(response.errorCode, true) -> emitSuccess(emptyList())
                // With neither a code nor a message there is nothing specific to report, so the
                // response's default exception is used. Otherwise a custom exception carries the
                // code, or "" if the code is null.
                response.errorCode.isNullOrEmpty() && response.errorMessage.isNullOrEmpty() -> {
                    emitError(response.toDefaultException())
                }
                else -> emitError(
                    GatewayException.CustomGatewayException(
                        response.errorCode ?: "",
                        response.errorMessage,
                    ),
                )
            }
            is GatewayApi.Result.Error -> emitError(response.toDefaultException())
            is GatewayApi.Result.Success -> {
                // A null dataList yields an empty success rather than an error.
                emitSuccess(
                    response.data.dataList?.mapNotNull {
                        val stockCode = it.stockCode
                        val ipoId = it.ipoId
                        // Entries without a stock code or IPO id are dropped, so every emitted
                        // item has both.
                        if (stockCode.isNullOrEmpty() || ipoId.isNullOrEmpty()) {
                            return@mapNotNull null
                        }
                        // Fields that are absent or don't parse become null rather than failing
                        // the whole list. isMarginUse is true only for "Y" in any case, false for
                        // other text, and null when missing.
                        EIPOEnquiryData(
                            stockCode = stockCode,
                            id = ipoId,
                            name = appLocale.getString(
                                it.stockNameTw,
                                it.stockNameCn,
                                it.stockNameEn,
                            ),
                            currency = it.stockCcy,
                            startTime = it.startTime?.formatDate(),
                            endTime = it.closeTime?.formatDate(),
                            marginEndTime = it.marginCloseTime?.formatDate(),
                            announceDate = it.announceDate?.formatDate(),
                            listingDate = it.listingDate?.formatDate(),
                            handlingFee = it.handlingFee?.toDoubleOrNull(),
                            handlingFeeCurrency = it.handlingFeeCcy,
                            isMarginUse = it.isMarginUse?.equals("Y", true),
                            annuInterestRate = it.annuInterestRate?.toDoubleOrNull(),
                            loanRatio = it.loanRatio?.toDoubleOrNull(),
                            allotPrice = it.allotPrice?.toDoubleOrNull(),
                            url = it.url,
                        )
                    } ?: emptyList(),
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    // Parses a yyyyMMddHHmmss time (GMT+8) into epoch millis, or null if it can't be parsed
    private fun String.formatDate(): Long? =
        runCatching { synchronized(fromFormat) { fromFormat.parse(this)?.time } }.getOrNull()

    companion object {
        // SimpleDateFormat is not thread-safe, and this single instance is shared, which is why
        // formatDate locks on it.
        private val fromFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).apply {
            // A fixed zone keeps the parsed millis independent of the device's time zone.
            timeZone = TimeZone.getTimeZone("GMT+08:00")
        }
    }
}
