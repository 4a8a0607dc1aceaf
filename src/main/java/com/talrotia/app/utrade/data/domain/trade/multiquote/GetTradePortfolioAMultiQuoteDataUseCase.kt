/*
 * Builds a cold flow of quote data for the two sets of A-share codes in two steps. It first emits
 * a map holding one placeholder entry per formatted code, with no time. It then calls the
 * StockInfo gateway, calls updateWith on those entries with the name and prices, and emits the
 * same map again with the server response time. If the gateway fails, the exception is thrown
 * after the first emission. The emitted pairs pass through toApiResultFlowWithServerProcessedTime
 * with the Snapshot.RealTime tag, and the upstream work runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.trade.multiquote

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.model.TradePortfolioMultiQuoteData
import com.talrotia.app.shared.util.LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.utrade.data.domain.formatAShareCodeToExchangeForRequest
import com.talrotia.app.utrade.shared.api.gateway.GatewayApi
import com.talrotia.app.utrade.shared.api.gateway.trade.StockInfo
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoRequestParameter
import com.talrotia.app.utrade.shared.api.gateway.trade.TradeStockInfoResponseData
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Emits a Pair<Map<code, MultiQuoteData>, ServerProcessedTime?>:
// first with the requested codes only, then with the stock info and the server response time
class GetTradePortfolioAMultiQuoteDataUseCase @Inject constructor() {

   /**
    * isUseCnDomain only goes to the StockInfo constructor, and sessionId goes into the request as
    * given, null included.
    */
   operator fun invoke(
      isUseCnDomain: Boolean,
      sessionId: String?,
      shaCodeList: Set<String>,
      szaCodeList: Set<String>,
   ): Flow<ApiResult<Map<String, TradePortfolioMultiQuoteData>>> {
      return flow {
         // With both sets empty the flow completes without emitting anything, so no request is
         // sent.
         if (shaCodeList.isEmpty() && szaCodeList.isEmpty()) return@flow

         val (codeList, exchangeCodeList) = formatAShareCodeToExchangeForRequest(shaCodeList, szaCodeList)
         // associateWith keeps one entry per code, so a code repeated in codeList appears once;
         // each entry starts with only its code set.
         val dataList = codeList.associateWith { code -> TradePortfolioMultiQuoteData(code) }.toMutableMap()
         // 1st emit, with the requested codes only
         emit(Pair<Map<String, TradePortfolioMultiQuoteData>, ZonedLocalDateTime?>(dataList, null))

         // get stock name & price
         val stockInfoApi = StockInfo(isUseCnDomain)
         val stockInfoRequestParameter =
            TradeStockInfoRequestParameter(sessionId, codeList.toList(), exchangeCodeList.toList())
         // An Error result is thrown inside the flow, which ends it after the first emission and
         // leaves handling to the downstream operators.
         when (val response = stockInfoApi.sendRequest(stockInfoRequestParameter)) {
            is GatewayApi.Result.Error -> throw response.toDefaultException()
            is GatewayApi.Result.Success -> with(dataList) {
               val stockInfoResponseData = response.data as TradeStockInfoResponseData
               // Items with a null or empty code are dropped before the non-null assertion below.
               stockInfoResponseData.dataList
                  .filter { !it.stockCode.isNullOrEmpty() }
                  .forEach { data ->
                     val stockCode = data.stockCode!!
                     this[stockCode]?.updateWith(
                        TradePortfolioMultiQuoteData(
                           stockCode,
                           name = data.stockName,
                           nominal = data.stockNormalPrice?.toDoubleOrNull(),
                           previousClose = data.previousClose?.toDoubleOrNull(),
                           bid = data.bid?.toDoubleOrNull(),
                           ask = data.ask?.toDoubleOrNull(),
                        )
                     )
                  }

               // 2nd emit, with the stock info and the server response time
               emit(
                  Pair<Map<String, TradePortfolioMultiQuoteData>, ZonedLocalDateTime?>(
                     dataList,
                     stockInfoResponseData.responseDatetime
                        ?.let { LOCAL_DATE_TIME_FORMAT_yyyyMMddHHmmss.parseOrNull(it) }
                        ?.let { ZonedLocalDateTime(it, QuoteseApi.TIMEZONE_CHINESE) }
                  )
               )
            }
         }
      }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.RealTime)
         .flowOn(Dispatchers.IO)
   }
}
