/*
 * Looks up display names for stock codes from three markets. Each lookup is a cold flow that is
 * wrapped by asApiResult and runs on Dispatchers.IO. The HK and US lookups send one multi-code
 * quote request, skip entries with no code, and emit a single map from code to a name picked by
 * locale. The A-share lookup first emits every formatted exchange code with a blank name, then
 * sends a gateway request and emits the map again with the returned names filled in. An error
 * result is thrown as an exception.
 */
package com.talrotia.app.utrade.data.domain.trade

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.data.domain.formatAShareCodeToExchangeForRequest
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoResponseData
import com.talrotia.app.utrade.shared.api.gateway.trade.UsStockNameDL
import com.talrotia.app.utrade.shared.api.gateway.trade.UsStockNameResponseData
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuote
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteDL
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteRT
import com.talrotia.app.utrade.shared.api.quotese.content.quote.MultiQuoteResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetTradeStockNameUseCase @Inject constructor(
) {
    fun getHkStockName(
        appLocale: AppLocale,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        codeList: Set<String>
    ) = flow {
        // With no codes, the inner flow completes without emitting anything and sends no request.
        if (codeList.isEmpty()) return@flow
        // DLSS rights select MultiQuoteDL; any other HK quote type selects MultiQuoteRT.
        val request: MultiQuote =
            if (quotationRight == ConfigurationUtils.HK.HKQuoteType.DLSS) MultiQuoteDL
            else MultiQuoteRT
        // Codes are passed through Int parsing, so "00700" becomes "700" and non-numeric codes are
        // dropped. The keys in the result can therefore differ from the caller's strings.
        val body = MultiCodeQuoteseRequestParameter(
            codes = codeList
                .mapNotNull { code ->
                    code.toIntOrNull()?.toString()
                }
                .toList()
        )
        when (val result: HttpApi.Result<MultiQuoteResponseData> =
            request.sendRequest(body)) {
            is HttpApi.Result.Error -> throw result.toDefaultException()
            is HttpApi.Result.Success -> {
                // If s_Code repeats, associate keeps the last entry. A null from getName becomes
                // an empty string, so every key maps to a non-null name.
                val data = result.data.entries
                    .filter { !it.s_Code.isNullOrEmpty() }
                    .associate { it.s_Code!! to (
                            getName(
                                appLocale = appLocale,
                                tcName = it.s_NameTChi,
                                scName = it.s_NameSChi,
                                engName = it.s_NameEng,
                            ) ?: ""
                            ) }
                emit(data)
            }
        }
    }
        .asApiResult()
        .flowOn(Dispatchers.IO)

    fun getUsStockName(
        appLocale: AppLocale,
        quotationRight: ConfigurationUtils.US.USQuoteType,
        codeList: Set<String>
    ) = flow {
        if (codeList.isEmpty()) return@flow
        // quotationRight is not read here, so this method always uses UsStockNameDL.
        val request = UsStockNameDL
        // Each code gets a "US." prefix unless it already has one, so "AAPL" becomes "US.AAPL". If
        // the set holds both "AAPL" and "US.AAPL", the list sends the same code twice.
        val body = MultiCodeQuoteseRequestParameter(
            codes = codeList.map { code ->
                if (!code.startsWith("US.")) "US.$code"
                else code
            }.toList()
        )
        when (val result: HttpApi.Result<UsStockNameResponseData> =
            request.sendRequest(body)) {
            is HttpApi.Result.Error -> throw result.toDefaultException()
            is HttpApi.Result.Success -> {
                val data = result.data.entries
                    .filter { !it.s_Code.isNullOrEmpty() }
                    .associate { it.s_Code!! to (
                            getName(
                                appLocale = appLocale,
                                tcName = it.s_NameTChi,
                                scName = it.s_NameSChi,
                                engName = it.s_NameEng,
                            ) ?: ""
                            ) }
                emit(data)
            }
        }
    }
        .asApiResult()
        .flowOn(Dispatchers.IO)

    fun getAShareStockName(
        isUseCnDomain: Boolean,
        sessionId: String?,
        shaCodeList: Set<String>,
        szaCodeList: Set<String>,
    ) = flow {
        // The method exits early only when both sets are empty; one empty set still makes a
        // request.
        if (shaCodeList.isEmpty() && szaCodeList.isEmpty()) return@flow
        // exchCodeList supplies the keys for the blank map, and codeList goes into the request
        // body.
        val (exchCodeList, codeList) = formatAShareCodeToExchangeForRequest(
            shaCodeList = shaCodeList,
            szaCodeList = szaCodeList,
        )
        // Emit empty names first, then fill them in from the response
        val data = exchCodeList.associateWith { "" }
            .toMutableMap()
        // toMap emits a copy, so the fills made below do not change the value already delivered.
        emit(data.toMap())

        val request = StockInfo(
            isUseCnDomain = isUseCnDomain,
        )
        val body = TradeStockInfoRequestParameter(
            sessionId = sessionId,
            exchangeCodes = exchCodeList.toList(),
            codes = codeList.toList(),
        )
        when (val result: GatewayApi.Result<TradeStockInfoResponseData> =
            request.sendRequest(body)) {
            is GatewayApi.Result.Error -> throw result.toDefaultException()
            is GatewayApi.Result.Success -> {
                result.data.dataList
                    .filter { !it.stockCode.isNullOrEmpty() }
                    .forEach {
                        // Names are matched by stockCode, so a returned code that is not in
                        // exchCodeList adds a new key. Codes with no returned entry keep their
                        // blank name.
                        data[it.stockCode!!] = it.stockName ?: ""
                    }
                // This second emission happens only on success. On an error, the blank map is the
                // only value that was emitted before the exception.
                emit(data)
            }
        }
    }
        .asApiResult()
        .flowOn(Dispatchers.IO)
}
