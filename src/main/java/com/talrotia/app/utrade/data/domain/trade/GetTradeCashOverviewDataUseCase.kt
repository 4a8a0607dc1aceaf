/*
 * Sends the same account-info request as the account-info use case, but turns the response's cash
 * positions into a list of CashOverviewData. Error handling is the same: error outcomes are thrown
 * inside the flow, asApiResult is applied to it, and the work runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.feature.trade.cash_overview.CashOverviewData
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.AccountInfoRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTradeCashOverviewDataUseCase @Inject constructor() {
    operator fun invoke(
        sessionId: String,
        isUseCnDomain: Boolean,
    ): Flow<ApiResult<List<CashOverviewData>>> = flow {
        val accountInfo = AccountInfo(isUseCnDomain = isUseCnDomain)
        val parameter = AccountInfoRequestParameter(sessionId = sessionId)

        when (val result = accountInfo.sendRequest(parameter)) {
            is GatewayApi.Result.Success -> {
                // A null cashPositions gives an empty list, and entries with a null or empty
                // currency are dropped. Amount is null when missing, unparsable or NaN: "12.5"
                // gives 12.5, while "abc" and "NaN" give null, but those entries are still kept.
                val cashList = result.data.cashPositions.orEmpty().mapNotNull {
                    CashOverviewData(
                        currency = it.currency?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null,
                        amount = it.amount?.toDoubleOrNull()?.takeIf { !it.isNaN() }
                    )
                }
                // One list is emitted per collection, and it may be empty.
                emit(cashList)
            }
            is GatewayApi.Result.RespondedError -> {
                // The session-expired check runs before the empty-field check, and a null code
                // never matches it.
                if (result.errorCode.equals("RTN00003", ignoreCase = true)) {
                    throw GatewayException.SessionExpiredException
                }
                // Without any error code or message, fall back to the default exception
                if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                    throw result.toDefaultException()
                }
                // At least one of code or message is present here; a null code is sent as an empty
                // string.
                throw GatewayException.CustomGatewayException(result.errorCode ?: "", result.errorMessage)
            }
            is GatewayApi.Result.Error -> throw result.toDefaultException()
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
