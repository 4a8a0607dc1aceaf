/*
 * Loads a user's trade history for one exchange from the gateway and streams it as a list, first
 * without looked-up names and then again each time a batch of names arrives. The gateway response
 * becomes either an exception or a list of TradeHistoryData, which is emitted at once. The stock
 * codes are then grouped by market and sent to three name lookups whose flows are merged. Each
 * successful lookup writes names into the shared list in place, and a fresh copy is emitted after
 * every one.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeHistoryData
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.GatewayException
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeHistory
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeHistoryRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

class GetTradeHistoryDataUseCase @Inject constructor(
    private val getStockName: GetTradeStockNameUseCase,
    private val formatStockCode: FormatStockCodeUseCase
) {
    /**
     * Builds a cold flow, so each collection sends its own gateway request, runs on the IO
     * dispatcher and is wrapped by asApiResult.
     */
    operator fun invoke(
        appLocale: AppLocale,
        quotationRight: ConfigurationUtils.QuotationRight,
        isUseCnDomain: Boolean,
        sessionId: String?,
        requestDate: String?,
        exchangeCode: String
    ): Flow<ApiResult<List<TradeHistoryData>>> = flow {
        val result = TradeHistory(isUseCnDomain).sendRequest(
            TradeHistoryRequestParameter(
                sessionId = sessionId,
                requestDate = requestDate,
                exchangeCode = exchangeCode
            )
        )
        var transactionList: List<TradeHistoryData> = when (result) {
            is GatewayApi.Result.RespondedError -> {
                // RTN00003: session expired
                if (result.errorCode.equals("RTN00003", ignoreCase = true)) {
                    throw GatewayException.SessionExpiredException
                }
                // RTN00004 is treated as an empty history
                if (!result.errorCode.equals("RTN00004", ignoreCase = true)) {
                    // The generic exception from the result is used only when both code and
                    // message are null or empty; otherwise a CustomGatewayException carries the
                    // code, or an empty string when only a message is present.
                    if (result.errorCode.isNullOrEmpty() && result.errorMessage.isNullOrEmpty()) {
                        throw result.toDefaultException()
                    }
                    throw GatewayException.CustomGatewayException(result.errorCode ?: "", result.errorMessage)
                }
                emptyList()
            }
            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> {
                // Rows without a stock code are dropped, and so is any row whose code
                // formatStockCode cannot turn into a StockCode, so the list may be shorter than
                // dataList; an exePrice of "12.5" becomes 12.5, while a missing or unparsable one
                // becomes null.
                result.data.dataList.filter { !it.stockCode.isNullOrEmpty() }.mapNotNull {
                    TradeHistoryData(
                        formatStockCode(it.stockCode) ?: return@mapNotNull null,
                        it.stockName,
                        it.stockCcy,
                        it.exchangeCode,
                        it.exePrice?.toDoubleOrNull(),
                        it.tradeQty?.toDoubleOrNull(),
                        it.refNumber,
                        it.orderDatetime,
                        it.orderType,
                        it.exeTime
                    )
                }.toMutableList()
            }
        }

        // Names are later assigned on the objects in transactionList, so emitting copies keeps
        // lists already handed downstream from changing under the collector.
        emit(transactionList.map { it.copy() })
        // Sets mean a stock traded several times is looked up once per market; HK and US codes use
        // the server request format while SH and SZ use the plain string.
        val hkStockCodeSet = mutableSetOf<String>()
        val usStockCodeSet = mutableSetOf<String>()
        val shStockCodeSet = mutableSetOf<String>()
        val szStockCodeSet = mutableSetOf<String>()

        transactionList.forEach {
            when (it.getStockCode().stockMarket) {
                StockMarket.HK -> hkStockCodeSet.add(it.getStockCode().stringInServerRequestFormat)
                StockMarket.US -> usStockCodeSet.add(it.getStockCode().stringInServerRequestFormat)
                StockMarket.SH -> shStockCodeSet.add(it.getStockCode().string)
                StockMarket.SZ -> szStockCodeSet.add(it.getStockCode().string)
            }
        }

        // The three lookups run concurrently and their results arrive in any order; loading and
        // error results leave the list and the output unchanged.
        merge(
            getStockName.getHkStockName(appLocale, quotationRight.hkRight, hkStockCodeSet),
            getStockName.getUsStockName(appLocale, quotationRight.usRight, usStockCodeSet),
            getStockName.getAShareStockName(isUseCnDomain, sessionId, shStockCodeSet, szStockCodeSet)
        ).collect {
            if (it is ApiResult.Success) {
                it.data.forEach {
                    // Each returned name is matched against every transaction by server request
                    // format, so all trades of that stock receive it.
                    transactionList.forEach { transaction ->
                        if (transaction.getStockCode().stringInServerRequestFormat == it.key) {
                            transaction.name = it.value
                        }
                    }
                }
                emit(transactionList.map {
                    it.copy()
                })
            }
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
