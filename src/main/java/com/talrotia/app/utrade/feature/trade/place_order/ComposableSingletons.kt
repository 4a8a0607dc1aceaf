package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.shared.util.DEFAULT_TIMEZONE
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.quote.overview.QuoteChartDataUiState
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.chart.library.data.config.Interval
import kotlinx.datetime.LocalDateTime

// Sample content for the place order composables, filled with fixed demo data.
object ComposableSingletons {
    /**
     * Each entry is a val inside an object, so its lambda is built once and shared by every
     * caller.
     */
    object PlaceOrderBuySellButtonsKt {
        internal val lambda_1: @Composable () -> Unit = {
            PlaceOrderBuySellButtons(
                modifier = Modifier.fillMaxWidth(),
                onBuyClick = {},
                onSellClick = {}
            )
        }
    }

    object PlaceOrderChartBlockKt {
        /**
         * Each state is remembered and so survives recomposition. The callbacks are no-ops, so the
         * interval stays MIN_5 and the chart data stays Loading.
         */
        internal val lambda_1: @Composable () -> Unit = {
            PlaceOrderChartBlock(
                onChartSelectedValueUpdated = {},
                selectedStock = StockCode("00700", StockMarket.HK),
                interval = remember { mutableStateOf(Interval.MIN_5) },
                chartDataUiState = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
                isRealtimePermission = remember { mutableStateOf(true) }
            )
        }

        /**
         * Differs from lambda_1 only in isRealtimePermission being false, so both permission
         * states render over identical chart data.
         */
        internal val lambda_2: @Composable () -> Unit = {
            PlaceOrderChartBlock(
                onChartSelectedValueUpdated = {},
                selectedStock = StockCode("00700", StockMarket.HK),
                interval = remember { mutableStateOf(Interval.MIN_5) },
                chartDataUiState = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
                isRealtimePermission = remember { mutableStateOf(false) }
            )
        }

        /**
         * Same setup with no stock selected, so the chart block's null-stock case is shown. The
         * other two entries always pass 00700 on the HK market.
         */
        internal val lambda_3: @Composable () -> Unit = {
            PlaceOrderChartBlock(
                onChartSelectedValueUpdated = {},
                selectedStock = null,
                interval = remember { mutableStateOf(Interval.MIN_5) },
                chartDataUiState = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
                isRealtimePermission = remember { mutableStateOf(true) }
            )
        }
    }

    object PlaceOrderQuoteBlockKt {
        /**
         * getNow() is called on every composition rather than remembered, so the shown timestamp
         * is the time of the latest recomposition. turnover is null, which renders the quote block
         * without a turnover value.
         */
        internal val lambda_1: @Composable () -> Unit = {
            PlaceOrderQuoteBlock(
                modifier = Modifier.fillMaxWidth(),
                onBackClick = {},
                onStockInfoClick = {},
                onFavouriteClick = {},
                selectedMarket = PlaceOrderMarket.HK,
                stockQuoteData = TradeStockQuoteData(
                    stockCode = StockCode("00700", StockMarket.HK),
                    stockName = "騰訊控股",
                    nominalPrice = 340.2,
                    lastDonePrice = 340.2,
                    bidPrice = 340.33,
                    changePrice = 3.1,
                    changePercent = 0.89,
                    turnover = null,
                    currencyCode = "HKD",
                    totalBidVolume = 55312.0,
                    totalAskVolume = 55203.0,
                    totalBidVolYtd = 9.0,
                    totalAskVolYtd = 8.0
                ),
                quoteTimestampData = QuotationTimestampData(
                    style = QuotationStatusChipStyle.DELAYED_15_MIN,
                    quoteTimeStamp = LocalDateTime.getNow(),
                    timezoneDisplay = DEFAULT_TIMEZONE
                )
            )
        }

        /**
         * Uses the same quote numbers as the full block, with a long Latin name in place of the
         * Chinese one, for the collapsed layout.
         */
        internal val lambda_2: @Composable () -> Unit = {
            PlaceOrderCollapsedQuoteBlock(
                modifier = Modifier.fillMaxWidth(),
                stockQuoteData = TradeStockQuoteData(
                    stockCode = StockCode("00700", StockMarket.HK),
                    stockName = "TENCENTTENCENT",
                    nominalPrice = 340.2,
                    lastDonePrice = 340.2,
                    bidPrice = 340.33,
                    changePrice = 3.1,
                    changePercent = 0.89,
                    turnover = null,
                    currencyCode = "HKD",
                    totalBidVolume = 55312.0,
                    totalAskVolume = 55203.0,
                    totalBidVolYtd = 9.0,
                    totalAskVolYtd = 8.0
                )
            )
        }
    }
}
