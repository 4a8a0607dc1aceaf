/*
 * Builds a lazy-list item that draws the A-share place-order form and sends each edit back to the
 * view model. Market, quantity and price are read from State handles each time content runs, while
 * the quote in stockData is fixed when the item is built. The order type is pinned to
 * TradeAOrderType.DEFAULT, so this item has no order-type check or order-type sheet.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import com.talrotia.app.utrade.feature.trade.place_order.form.PlaceOrderAForm
import kotlin.math.roundToInt

/**
 * When stockData is null, referencePrice, maxQuantity and priceSymbol all reach the form as null.
 * referencePrice is also null when spreadType is not numeric: "0.01" gives 0.01, but "A" gives
 * null.
 */
class TradePlaceOrderScreenAItem(
    private val selectedAMarket: State<PlaceOrderAMarket>,
    private val stockData: TradeStockQuoteData?,
    private val isAMarketSheetShowing: MutableState<Boolean>,
    private val viewModel: TradePlaceOrderViewModel,
    private val orderQuantityDelegate: State<Int?>,
    private val orderPriceDelegate: State<Double?>,
) {
    /**
     * Reading .value inside this lambda ties the item's recomposition to the three State handles.
     * The market sheet flag is only ever set to true here.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        PlaceOrderAForm(
            modifier = Modifier
                .padding(top = 8.dp),
            onAMarketClick = {
                isAMarketSheetShowing.value = true
            },
            onChangePrice = { isAdd, spreadRequest ->
                if (isAdd) {
                    // isAdd picks the direction, and spreadRequest reaches the view model
                    // unchanged.
                    viewModel.addSpread(spreadRequest)
                } else {
                    viewModel.subtractSpread(spreadRequest)
                }
            },
            market = selectedAMarket.value,
            orderType = TradeAOrderType.DEFAULT,
            quantity = orderQuantityDelegate.value,
            onOrderQuantityChanged = { orderQuantity ->
                viewModel.updateOrderQuantity(orderQuantity = orderQuantity)
            },
            referencePrice = stockData?.spreadType?.toDoubleOrNull(),
            maxQuantity = stockData?.boardLot?.roundToInt(),
            orderPrice = orderPriceDelegate.value,
            onOrderPriceChanged = { orderPrice ->
                viewModel.updateOrderPrice(orderPrice = orderPrice)
            },
            priceSymbol = stockData?.currency?.removeSuffix("()")
        )
    }
}
