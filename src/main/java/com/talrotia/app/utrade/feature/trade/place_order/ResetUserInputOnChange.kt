/*
 * When invoked with true, resets the view model's user input, keeping the selected stock code but
 * clearing price and quantity; false does nothing.
 */
package com.talrotia.app.utrade.feature.trade.place_order

class ResetUserInputOnChange(private val viewModel: TradePlaceOrderViewModel) {
    suspend operator fun invoke(value: Boolean) {
        if (value) {
            viewModel.resetUserInputData(
                stockCode = viewModel.selectedStockCode.value,
                price = null,
                quantity = null
            )
        }
    }
}
