/*
 * Produces a flow of sorted stock codes for one Hong Kong industry, picking the data source from
 * the user's quote type. The delayed and real-time snapshot types make one HTTP request. The
 * mobile-levy and streaming types collect a sort subscription and may emit many times. Both paths
 * pair the code list with a time, and the trailing extension wraps each pair into an ApiResult on
 * the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.IndustryOverviewSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.IndustryOverviewSortRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime
import javax.inject.Inject

class GetMarketHkIndustryStockCodeUseCase @Inject constructor(
  private val formatStockCode: FormatStockCodeUseCase,
) {
  operator fun invoke(
    context: Context,
    quotationRight: HK.HKQuoteType,
    industryCode: String,
    sorting: QuoteseDataSorting,
    subscriberName: String,
  ): Flow<ApiResult<List<StockCode>>> = when (quotationRight) {
    // This path emits once, pairing the codes with the response's content time converted to Hong
    // Kong time, or null when the response has no time.
    HK.HKQuoteType.DLSS, HK.HKQuoteType.RTSS -> flow {
      val result = IndustryOverviewSortDL.sendRequest(
        IndustryOverviewSortRequestParameter(appLocale = context.getCurrentAppLocale(), code = industryCode, sorting = sorting)
      )

      when (result) {
        is HttpApi.Result.Error -> throw result.toDefaultException()
        is HttpApi.Result.Success -> emit(
          result.data.stockCodes.map {
            // Codes the formatter rejects (returns null) are kept as plain HK codes instead of
            // being dropped, so the list keeps every code from the response.
            formatStockCode(it) ?: StockCode(string = it, stockMarket = StockMarket.HK)
          } to result.data.contentTime?.toHkZonedLocalDateTime()
        )
      }
    }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
      .flowOn(Dispatchers.IO)

    HK.HKQuoteType.MobileLevy, HK.HKQuoteType.Streaming -> flow {
      // Adding the industry code to the subscriber name gives each industry its own subscription.
      // At most 2,000 records are requested, starting at index 0.
      DataCoreLibraryDataSource.getSortData(
        subscriberName = "${subscriberName}_${industryCode}",
        market = UserMarket.HK,
        sortCode = industryCode,
        reqId = 2,
        sortFieldIdList = sorting.getSortFieldIds(context.getCurrentAppLocale()),
        sortOrder = sorting.sortOrder,
        startIdx = 0,
        numRecords = 2_000,
        filters = listOf(),
        customCodes = listOf()
      ).collect {
        when (it) {
          is ApiResult.Error -> throw Exception(it.exception)
          // Loading states emit nothing, while an error ends the flow by throwing.
          ApiResult.Loading -> Unit
          is ApiResult.Success -> emit(
            it.data?.codeList?.map {
              // Null data or a null code list yields an empty list, and the time is the device's
              // current time.
              formatStockCode(it) ?: StockCode(string = it, stockMarket = StockMarket.HK)
            }.orEmpty() to LocalDateTime.getNow()
          )
        }
      }
    }.toApiResultFlowWithLocalProcessedTime(ApiResult.ConnectionTag.Streaming)
      .flowOn(Dispatchers.IO)
  }
}
