/*
 * Builds the lazy-list item for the HK place-order form. It first checks that the view model holds
 * an HK order type, and if not, asks for the HK default. Each user edit goes straight to one
 * TradePlaceOrderViewModel update method, and picker taps only raise sheet flags; the sheets are
 * left to whatever observes those flags. Besides price and quantity, the form carries trigger
 * price, stop price and a good-til date. isEnableValidUntil is passed as the MutableState itself
 * rather than as a snapshot of its value.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talrotia.app.shared.dclb.model.TradeStockQuoteData
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import com.talrotia.app.utrade.feature.trade.place_order.form.PlaceOrderHkForm
import kotlin.math.roundToInt

/**
 * Binds the HK place-order form to view-model state. Values are read through State handles so the
 * form follows their current values. The sheet flags are only ever opened here, never
 * cleared; the condition sheet is opened with false, its HK value.
 */
class TradePlaceOrderScreenHkItem(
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
    private val orderStopPriceDelegate: State<Double?>,
    private val goodTilDateDelegate: State<String?>,
    private val isGoodTilDateSheetShowing: MutableState<Boolean>,
) {
    /**
     * The safe cast yields null both when no order type is set and when the type is not a
     * TradeHkOrderType, so both cases take the first branch.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        val orderType = orderTypeDelegate.value as? TradeHkOrderType

        // A non-HK order type is replaced by the HK default before the form is shown
        if (orderType == null) {
            // This runs during composition and draws nothing. The form appears only on a
            // composition where orderTypeDelegate holds a TradeHkOrderType.
            viewModel.updateOrderType(TradeHkOrderType.DEFAULT)
        } else {
            // Without stockData, stockCode, quantity and priceText are null. boardLot is rounded
            // to the nearest Int, so 499.6 becomes 500. currency loses only an exact trailing
            // "()": "HKD()" shows as "HKD", and "HKD" is left as it is.
            PlaceOrderHkForm(
                orderType = orderType,
                onChangePrice = { isAdd, spreadRequest ->
                    if (isAdd) {
                        // isAdd selects addSpread or subtractSpread, and spreadRequest is passed
                        // through unchanged.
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
                    // false opens the sheet with the HK conditions
                    isOrderConditionSheetShowing.value = false
                },
                orderQuantity = orderQuantityDelegate.value,
                onOrderQuantityChanged = { orderQuantity ->
                    viewModel.updateOrderQuantity(orderQuantity = orderQuantity)
                },
                stockCode = stockData?.spreadType,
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
                stopPrice = orderStopPriceDelegate.value,
                onStopPriceChanged = { orderStopPrice ->
                    viewModel.updateOrderStopPrice(orderStopPrice = orderStopPrice)
                },
                validUntilText = goodTilDateDelegate.value,
                onValidUntilClick = {
                    isGoodTilDateSheetShowing.value = true
                },
                isEnableValidUntil = isEnableValidUntil
            )
        }
    }
}
