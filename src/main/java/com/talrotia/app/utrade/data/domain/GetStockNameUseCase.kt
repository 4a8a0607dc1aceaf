/*
 * Looks up the display name of one stock, sending the request to the HK, US or A-share name lookup
 * according to its market. Each emission of the chosen lookup becomes one string: the name stored
 * under the stock's request-format code, or an empty string. The resulting flow is wrapped by
 * asApiResult and runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetStockNameUseCase @Inject constructor(
    val getHkStockName: GetHkStockNameUseCase,
    val getAStockName: GetAStockNameUseCase,
    val getUsStockName: GetUsStockNameUseCase,
) {

    operator fun invoke(
        appLocale: AppLocale,
        stockCode: StockCode,
        sessionId: String,
        isUseCnDomain: Boolean,
    ): Flow<ApiResult<String>> =
        flow {
            // This is the key used to pick this stock's name out of the map that each lookup
            // returns.
            val code = stockCode.stringInServerRequestFormat
            when (stockCode.stockMarket) {
                StockMarket.HK -> getHkStockName(
                    appLocale, listOf(stockCode.stringInServerRequestFormat))

                StockMarket.US -> getUsStockName(
                    appLocale, listOf(stockCode.stringInServerRequestFormat))

                // SZ and SH both use the A-share lookup, which takes StockCode objects, the
                // session id and the domain flag instead of plain code strings.
                StockMarket.SZ -> getAStockName(
                    appLocale, sessionId, listOf(stockCode), isUseCnDomain)

                StockMarket.SH -> getAStockName(
                    appLocale, sessionId, listOf(stockCode), isUseCnDomain)
            }.collect { result ->
                emit(result.successData?.get(code) ?: "" )
            }
        }.asApiResult().flowOn(Dispatchers.IO)
}
