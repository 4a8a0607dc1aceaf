/*
 * Builds the lazy-list item for the US place-order form. It follows the HK item's pattern: a type
 * check against TradeUsOrderType, then a form whose edits go to view-model update methods and
 * whose picker taps set sheet flags. It differs in three ways: it carries no stop price, it adds 8
 * dp of top padding, and it opens the shared MutableState<Boolean?> condition sheet with true
 * rather than false.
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
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.feature.trade.place_order.form.PlaceOrderUsForm
import kotlin.math.roundToInt

/**
 * orderQuantityDelegate feeds the form's minQuantity parameter, and goodTilDateDelegate feeds its
 * triggerPriceText parameter; both are read on each composition.
 */
class TradePlaceOrderScreenUsItem(
    private val viewModel: TradePlaceOrderViewModel,
    private val stockData: TradeStockQuoteData?,
    private val isEnableValidUntil: MutableState<Boolean>,
    private val orderTypeDelegate: State<TradeOrderType?>,
    private val isOrderTypeSheetShowing: MutableState<Boolean>,
    private val orderConditionDelegate: State<TradeOrderCondition>,
    private val isOrderConditionSheetShowing: MutableState<Boolean?>,
    private val orderQuantityDelegate: State<Int?>,
    private val orderPriceDelegate: State<Double?>,
    private val orderTriggerPriceDelegate: State<Double?>,
    private val goodTilDateDelegate: State<String?>,
    private val isGoodTilDateSheetShowing: MutableState<Boolean>,
) {
    /**
     * A null order type and any type that is not a TradeUsOrderType both fail the cast and end in
     * the DEFAULT branch.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val orderType = orderTypeDelegate.value as? TradeUsOrderType

        // A non-US order type is replaced by the US default before the form is shown
        if (orderType == null) {
            // Nothing is drawn on this pass. The form shows only once the delegate yields a
            // TradeUsOrderType.
            viewModel.updateOrderType(TradeUsOrderType.DEFAULT)
        } else {
            // Without stockData, quantity and priceText are null. Otherwise boardLot is rounded to
            // the nearest Int, so 99.5 gives 100, and a currency of "USD()" is shown as "USD".
            PlaceOrderUsForm(
                modifier = Modifier
                    .padding(top = 8.dp),
                orderType = orderType,
                onChangePrice = { isAdd, spreadRequest ->
                    if (isAdd) {
                        // spreadRequest reaches the view model unchanged; only isAdd decides which
                        // method receives it.
                        viewModel.addSpread(spreadRequest)
                    } else {
                        viewModel.subtractSpread(spreadRequest)
                    }
                },
                onOrderTypeClick = {
                    isOrderTypeSheetShowing.value = true
                },
                condition = orderConditionDelegate.value,
                onConditionClick = {
                    // true opens the sheet with the US conditions
                    isOrderConditionSheetShowing.value = true
                },
                minQuantity = orderQuantityDelegate.value,
                onOrderQuantityChanged = { orderQuantity ->
                    viewModel.updateOrderQuantity(orderQuantity = orderQuantity)
                },
                quantity = stockData?.boardLot?.roundToInt(),
                price = orderPriceDelegate.value,
                onOrderPriceChanged = { orderPrice ->
                    viewModel.updateOrderPrice(orderPrice = orderPrice)
                },
                priceText = stockData?.currency?.removeSuffix("()"),
                triggerPrice = orderTriggerPriceDelegate.value,
                onTriggerPriceChanged = { orderTriggerPrice ->
                    viewModel.updateOrderTriggerPrice(orderTriggerPrice = orderTriggerPrice)
                },
                triggerPriceText = goodTilDateDelegate.value,
                onValidUntilClick = {
                    isGoodTilDateSheetShowing.value = true
                },
                isEnableValidUntil = isEnableValidUntil
            )
        }
    }
}
