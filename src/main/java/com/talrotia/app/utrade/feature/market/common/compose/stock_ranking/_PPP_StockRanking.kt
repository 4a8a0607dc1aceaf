/*
 * Feeds Compose previews of a stock ranking with three ApiResult states, in this order: a Success
 * holding five Hong Kong stocks, an Error, and Loading. Each state is wrapped in _PP_StockRanking,
 * so one preview function can render the filled list, the failure state and the loading state as
 * separate preview instances.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.StockMarket

class _PPP_StockRanking : PreviewParameterProvider<_PP_StockRanking> {
    /**
     * buildList collects the cases eagerly, then asSequence exposes them as the provider's values;
     * each add call becomes one preview instance.
     */
    override val values: Sequence<_PP_StockRanking> =
        buildList {
            add(
                _PP_StockRanking(
                    stockRankingDataResult = run {
                        // The mutable list is filled inside run so the Success payload is
                        // assembled in place, and toList at the end hands a read-only list to
                        // ApiResult.
                        val list = mutableListOf<StockDataNew>()
                        // Percent changes across the rows cover a rise (+0.94), a fall (-0.92) and
                        // flat (0.0), so previews exercise each sign.
                        list.add(
                            StockDataNew(
                                stockCode = StockCode("00700", StockMarket.HK),
                                name = "Tencent",
                                nominal = 321.0,
                                percentChange = +.94,
                                change = .123,
                                high = 345.56,
                                low = 340.04,
                            )
                        )
                        list.add(
                            StockDataNew(
                                stockCode = StockCode("09988", StockMarket.HK),
                                name = "Baba-sw",
                                nominal = 88.101,
                                percentChange = -.92,
                                change = -.123,
                                high = 345.56,
                                low = 340.04,
                            )
                        )
                        list.add(
                            StockDataNew(
                                stockCode = StockCode("01398", StockMarket.HK),
                                name = "lcbc",
                                nominal = 3.421,
                                percentChange = 0.0,
                                change = .003,
                                high = 345.56,
                                low = 340.04,
                            )
                        )
                        list.add(
                            StockDataNew(
                                stockCode = StockCode("00857", StockMarket.HK),
                                name = "Petrochina",
                                nominal = 5.68,
                                percentChange = 0.89,
                                change = .123,
                                high = 345.56,
                                low = 340.04,
                            )
                        )
                        list.add(
                            StockDataNew(
                                stockCode = StockCode("00941", StockMarket.HK),
                                name = "China Mobile",
                                nominal = 65.056,
                                percentChange = 0.08,
                                change = .123,
                                high = 345.56,
                                low = 340.04,
                            )
                        )
                        // Success carries the list as data, matching the
                        // ApiResult<List<StockDataNew>> type that _PP_StockRanking expects.
                        ApiResult.Success(data = list.toList())
                    }
                )
            )
            // Error is constructed with its default arguments only, so this case sets no details
            // of its own.
            add(
                _PP_StockRanking(
                   stockRankingDataResult = ApiResult.Error()
                )
            )
            // Loading is used as a single object rather than constructed, unlike Success and
            // Error.
            add(
                _PP_StockRanking(
                    stockRankingDataResult = ApiResult.Loading
                )
            )
        }.asSequence()
}
