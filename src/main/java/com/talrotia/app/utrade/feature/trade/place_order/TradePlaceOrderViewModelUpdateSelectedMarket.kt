/*
 * Extension on the place-order view model that handles a market pick by launching a coroutine in
 * viewModelScope and resetting user input for the new market.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.lifecycle.viewModelScope
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import kotlinx.coroutines.launch

internal fun TradePlaceOrderViewModel.updateSelectedMarket(
    selectedMarket: PlaceOrderMarket,
) {
    viewModelScope.launch {
        // Switching into the A-share market starts on the Shanghai A market
        if (selectedMarket == PlaceOrderMarket.ASHARE && selectedMarket != this@updateSelectedMarket.selectedMarket.value) {
            resetUserInputData(aMarket = PlaceOrderAMarket.SHA)
        } else {
            resetUserInputData(market = selectedMarket)
        }
    }
}
