/*
 * Builds the quote row of the place-order list and turns taps on its nominal, bid and ask prices
 * into order updates on the view model. A tap copies the tapped price into the order price only
 * when that price is non-null. Whatever the price, the tap resets the order quantity to one board
 * lot. The market, the quote data and a timestamp built from the quote result's success time and
 * zone are passed on for display.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.compose.chip.QuotationStatusChipStyle
import com.talrotia.app.utrade.feature.market.common.compose.QuotationTimestampData
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket

import kotlin.math.roundToInt

/**
 * stockData is a plain value, not State, so the click lambdas act on the quote this instance was
 * built with. A null stockData makes every price tap do nothing.
 */
internal class TradePlaceOrderQuoteItem(
    private val stockData: TradeStockQuoteData?,
    private val quotationStatusChipStyle: State<QuotationStatusChipStyle>,
    private val viewModel: TradePlaceOrderViewModel,
    private val selectedMarket: State<PlaceOrderMarket>,
    private val stockQuoteDataResult: State<ApiResult<TradeStockQuoteData>>,
    private val isPriceUpDownGreenUp: State<Boolean>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        PlaceOrderQuoteBlock(
            modifier = Modifier.fillMaxWidth(),
            onNominalClick = {
                stockData?.let {
                    stockData.nominal?.let(viewModel::updateOrderPrice)
                    // The board lot is rounded and held at one or more: 100.0 gives 100, 0.4
                    // rounds to 0 and becomes 1, and a missing lot gives 1.
                    viewModel.updateOrderQuantity(
                        orderQuantity = stockData.boardLot?.roundToInt()?.coerceAtLeast(1) ?: 1
                    )
                }
            },
            onBidClick = {
                stockData?.let {
                    stockData.bid?.let(viewModel::updateOrderPrice)
                    viewModel.updateOrderQuantity(
                        orderQuantity = stockData.boardLot?.roundToInt()?.coerceAtLeast(1) ?: 1
                    )
                }
            },
            onAskClick = {
                stockData?.let {
                    stockData.ask?.let(viewModel::updateOrderPrice)
                    viewModel.updateOrderQuantity(
                        orderQuantity = stockData.boardLot?.roundToInt()?.coerceAtLeast(1) ?: 1,
                    )
                }
            },
            market = selectedMarket.value,
            data = stockData,
            quotationTimestampData = QuotationTimestampData(
                style = quotationStatusChipStyle.value,
                localDateTime = stockQuoteDataResult.value.successLocalDateTime,
                timeZone = stockQuoteDataResult.value.successTimeZone,
            ),
        )
    }
}
