/*
 * Turns the gateway's IPO application list for a session into EIPOHistoryData records, delivered
 * as a flow of loading, then success or error. Invoking the use case emits loading, sends one
 * IpoApplication request and maps each returned item into a record. Each record gets a
 * locale-chosen name, numbers parsed from strings and a creation time in epoch milliseconds.
 * Gateway failures become exceptions. The flow runs on the IO dispatcher, and every call shares
 * one date formatter held in the companion.
 */
package com.talrotia.app.utrade.data.domain.eipo

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.eipo.EIPOHistoryData
import com.talrotia.app.utrade.data.domain.toDateFormat
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoApplication
import com.talrotia.app.utrade.shared.api.gateway.eipo.IpoApplicationRequestParameter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetEIPOHistoryDataUseCase @Inject constructor(

){
    operator fun invoke(
        appLocale: AppLocale,
        sessionId: String,
        isUseCnDomain: Boolean,
    ): Flow<ApiResult<List<EIPOHistoryData>>> = apiResultFlow {
        // Loading goes out before the request, so collectors can show it while the network call is
        // in flight.
        emitLoading()
        val response = IpoApplication(isUseCnDomain = isUseCnDomain)
            .sendRequest(IpoApplicationRequestParameter(sessionId = sessionId))
        when (response) {
            is GatewayApi.Result.Success -> {
                // A null item list gives an empty success, and items with a null or empty stock
                // code are dropped. Amounts that fail to parse become null. Quantity is parsed as
                // a double and then truncated, so "12.9" becomes 12.
                val resultData = response.data.items?.mapNotNull { item ->
                    val stockCode = item.stockCode
                    if (stockCode.isNullOrEmpty()) {
                        null
                    } else {
                        EIPOHistoryData(
                            code = stockCode,
                            name = appLocale.getString(
                                tc = item.stockNameTw,
                                sc = item.stockNameCn,
                                en = item.stockNameEn
                            ),
                            currency = item.stockCcy,
                            appAmt = item.appAmt?.toDoubleOrNull(),
                            depositAmt = item.depositAmt?.toDoubleOrNull(),
                            estIntAmt = item.estIntAmt?.toDoubleOrNull(),
                            loanAmt = item.loanAmt?.toDoubleOrNull(),
                            quantity = item.quantity?.toDoubleOrNull()?.toInt(),
                            creationDate = item.creationDate?.let {
                                // A creationDate that does not match the pattern gives null
                                // instead of failing the whole flow.
                                kotlin.runCatching {
                                    // The formatter is shared by all collectors, so parsing is
                                    // locked to keep concurrent flows from using it at once.
                                    synchronized(dateSdf) { dateSdf.parse(it)?.time }
                                }.getOrNull()
                            }
                        )
                    }
                } ?: emptyList()
                emitSuccess(resultData)
            }

            is GatewayApi.Result.RespondedError -> {
                val errorCode = response.errorCode
                // Error codes are compared ignoring case, and RTN00003 is reported as an expired
                // session.
                if (errorCode.equals("RTN00003", true)) {
                    emitError(GatewayException.SessionExpiredException)
                } else if (errorCode.equals("RTN00004", true)) {
                    emitError(response.toDefaultException())
                } else if (!errorCode.isNullOrEmpty() || !response.errorMessage.isNullOrEmpty()) {
                    emitError(GatewayException.CustomGatewayException(
                        errorCode = errorCode ?: "",
                        errorMessage = response.errorMessage,
                    ))
                } else {
                    // With neither a code nor a message present, the generic gateway exception is
                    // used.
                    emitError(response.toDefaultException())
                }
            }

            is GatewayApi.Result.Error -> emitError(response.toDefaultException())
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        // The pattern expects 14 digits with no separators, running from year down to seconds.
        private val dateSdf = "yyyyMMddHHmmss".toDateFormat()
    }
}
