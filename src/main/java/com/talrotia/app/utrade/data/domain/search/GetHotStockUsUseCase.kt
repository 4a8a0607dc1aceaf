/*
 * Builds a flow that fetches the US hot-stock list, keeps up to five codes, then fills in each
 * stock's English name and percent change from one multi-code quote request. The flow emits
 * loading first, then either one error or one success list; a failure in either request emits an
 * error and no success. The quote endpoint and snapshot tag follow the caller's quotation right,
 * and the work runs on the IO dispatcher.
 */
package com.talrotia.app.utrade.data.domain.search

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.model.HotStockData
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsLeadStock
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsLeadStockDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketUsLeadStockRT
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsHotStock
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.UsHotStockRequestParameter
import com.talrotia.app.utrade.util.login.ConfigurationUtils
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class GetHotStockUsUseCase @Inject constructor(private val formatStockCode: FormatStockCodeUseCase) {
  operator fun invoke(
    appLocale: AppLocale,
    quotationRight: ConfigurationUtils.US.USQuoteType,
  ) =
    apiResultFlow<List<HotStockData>> {
        emitLoading()

        var hotList = listOf<HotStockData>()

        when (val hotResult = UsHotStock.sendRequest(UsHotStockRequestParameter)) {
          is HttpApi.Result.Error -> {
            emitError(hotResult.toDefaultException())
            return@apiResultFlow  // Exit early on error
          }
          is HttpApi.Result.Success -> {
            val entries = hotResult.data.entries
            // Keep at most the first five hot stocks
            hotList =
              entries
                .orEmpty()
                .map { rawCode ->
                  val stockCode = formatStockCode(rawCode) ?: StockCode(rawCode, StockMarket.US)

                  // Codes that formatStockCode cannot resolve fall back to the raw string tagged
                  // as a US-market code, so every entry still has a code to query with.
                  HotStockData(code = stockCode)
                }
                .subList(0, min(5, entries.orEmpty().size))
          }
        }

        // DLSS picks the delayed endpoint with the Delayed tag; any other quote type gets the
        // real-time endpoint with the RealTime tag.
        val (hotLeadApi: MarketUsLeadStock, tag: ApiResult.ConnectionTag.Snapshot) =
          if (quotationRight == ConfigurationUtils.US.USQuoteType.DLSS) {
            MarketUsLeadStockDL to ApiResult.ConnectionTag.Snapshot.Delayed
          } else {
            MarketUsLeadStockRT to ApiResult.ConnectionTag.Snapshot.RealTime
          }

        // All kept codes go out in one request, in the same server format later used to match the
        // returned entries back to each stock.
        when (
          val leadResult =
            hotLeadApi.sendRequest(
              MultiCodeQuoteseRequestParameter(hotList.map { it.code.stringInServerRequestFormat })
            )
        ) {
          is HttpApi.Result.Error -> emitError(leadResult.toDefaultException())
          is HttpApi.Result.Success -> {
            val result = leadResult.data
            hotList =
              hotList.map { hot ->
                val leads =
                  result.entries.firstOrNull { it.s_Code == hot.code.stringInServerRequestFormat }

                // A stock with no matching entry stays code-only; if several entries share a code,
                // the first one is used.
                if (leads != null) {
                  // A missing English name becomes empty text, and a percent change that is absent
                  // or not numeric becomes null, so "1.25" gives 1.25 but "--" gives null.
                  HotStockData(
                    hot.code,
                    leads.s_NameEng.orEmpty(),
                    leads.QOD_PercentChange?.toDoubleOrNull(),
                  )
                } else {
                  hot
                }
              }

            // The time tag carries the response's request time when present, otherwise null.
            emitSuccess(
              hotList,
              ApiResult.TimeTag.LocalProcessed(result.requestTime?.toZonedLocalDateTime()),
              tag,
            )
          }
        }
      }
      .flowOn(Dispatchers.IO)
}
