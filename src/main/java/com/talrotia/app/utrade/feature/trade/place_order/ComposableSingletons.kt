/*
 * Holds composable lambdas that render the place order components (buy and sell buttons, chart
 * block, quote blocks and search block) with fixed sample data. Nested objects group the lambdas
 * by component, and each variant differs from its siblings in one or two inputs. Every callback is
 * a no-op, so user actions never change what is shown. Mutable inputs are created with remember
 * inside each lambda, so each rendering owns its own state, which survives recomposition but is
 * not shared with other lambdas.
 */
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Sample content for the place order composables, filled with fixed demo data.
object ComposableSingletons {
    /**
     * Groups the single sample of the buy and sell buttons.
     */
    object PlaceOrderBuySellButtonsKt {
        /**
         * Stretches the buttons to the full available width. Both click handlers are empty, so
         * tapping either button has no effect.
         */
        internal val lambda_1: @Composable () -> Unit = {
            PlaceOrderBuySellButtons(
                modifier = Modifier.fillMaxWidth(),
                onBuyClick = {},
                onSellClick = {}
            )
        }
    }

    /**
     * Groups three chart block variants. All of them share the MIN_5 interval and the Loading
     * chart state. They differ only in whether a stock code is given and whether the chart starts
     * expanded.
     */
    object PlaceOrderChartBlockKt {
        /**
         * Each state is remembered and so survives recomposition. The callbacks are no-ops, so the
         * interval stays MIN_5 and the chart data stays Loading; the chart starts expanded.
         */
        internal val lambda_1: @Composable () -> Unit = {
            PlaceOrderChartBlock(
                onChartIntervalClick = {},
                code = StockCode("00700", StockMarket.HK),
                interval = remember { mutableStateOf(Interval.MIN_5) },
                chartState = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
                expandedState = remember { mutableStateOf(true) }
            )
        }

        /**
         * Differs from lambda_1 only in starting collapsed, so both states render over identical
         * chart data.
         */
        internal val lambda_2: @Composable () -> Unit = {
            PlaceOrderChartBlock(
                onChartIntervalClick = {},
                code = StockCode("00700", StockMarket.HK),
                interval = remember { mutableStateOf(Interval.MIN_5) },
                chartState = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
                expandedState = remember { mutableStateOf(false) }
            )
        }

        /**
         * Matches lambda_1 except that code is null, which covers the case where no stock is
         * selected while the chart is expanded.
         */
        internal val lambda_3: @Composable () -> Unit = {
            PlaceOrderChartBlock(
                onChartIntervalClick = {},
                code = null,
                interval = remember { mutableStateOf(Interval.MIN_5) },
                chartState = remember { mutableStateOf(QuoteChartDataUiState.Loading) },
                expandedState = remember { mutableStateOf(true) }
            )
        }
    }

    /**
     * Groups a full and a collapsed quote block. Both are built from the same quote figures for
     * the same HK stock code, and only the name differs.
     */
    object PlaceOrderQuoteBlockKt {
        /**
         * getNow() is called on every composition rather than remembered, so the shown timestamp
         * is the time of the latest recomposition.
         */
        internal val lambda_1: @Composable () -> Unit = {
            PlaceOrderQuoteBlock(
                modifier = Modifier.fillMaxWidth(),
                onNominalClick = {},
                onBidClick = {},
                onAskClick = {},
                market = PlaceOrderMarket.HK,
                data = TradeStockQuoteData(
                    stockCode = StockCode("00700", StockMarket.HK),
                    name = "騰訊控股",
                    nominal = 340.2,
                    previousClose = 340.2,
                    bid = 340.33,
                    change = 3.1,
                    changePercent = 0.89,
                    currency = "HKD",
                    bidVolume = 55312.0,
                    askVolume = 55203.0,
                    bidSize = 9.0,
                    askSize = 8.0
                ),
                quotationTimestampData = QuotationTimestampData(
                    style = QuotationStatusChipStyle.DELAYED_15_MIN,
                    localDateTime = LocalDateTime.getNow(),
                    timeZone = DEFAULT_TIMEZONE
                )
            )
        }

        /**
         * The collapsed block takes only the quote data, with no market, click callbacks or
         * timestamp. It uses a long Latin name in place of the Chinese name in lambda_1, with all
         * other figures the same.
         */
        internal val lambda_2: @Composable () -> Unit = {
            PlaceOrderCollapsedQuoteBlock(
                modifier = Modifier.fillMaxWidth(),
                data = TradeStockQuoteData(
                    stockCode = StockCode("00700", StockMarket.HK),
                    name = "TENCENTTENCENT",
                    nominal = 340.2,
                    previousClose = 340.2,
                    bid = 340.33,
                    change = 3.1,
                    changePercent = 0.89,
                    currency = "HKD",
                    bidVolume = 55312.0,
                    askVolume = 55203.0,
                    bidSize = 9.0,
                    askSize = 8.0
                )
            )
        }
    }

    // Search block with no-op callbacks and a fixed sample input
    internal val lambda_1: @Composable () -> Unit = {
        TradePlaceOrderSearchBlock(
            onChangeSelectedMarket = { },
            onFocusChanged = { },
            onQueryChange = { },
            onClick = { },
            focusRequester = remember {
                // Remembered so that the same requester is passed on every recomposition, instead
                // of a new unattached one each time.
                FocusRequester()
            },
            selectedMarket = PlaceOrderMarket.HK,
            searchBoxSize = remember {
                // Starts at zero width and height, and keeps that value until something writes a
                // new size into this remembered state.
                mutableStateOf(IntSize.Zero)
            },
            searchBoxOffset = remember {
                // Starts at the origin. The query below, by contrast, is a plain TextFieldValue
                // rebuilt on each composition. Because onQueryChange is a no-op, the field keeps
                // showing 1234 whatever is typed.
                mutableStateOf(IntOffset(0, 0))
            },
            query = TextFieldValue("1234"),
        )
    }
}
