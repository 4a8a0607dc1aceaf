package com.talrotia.app.utrade.feature.trade.place_order.form.row

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket

/**
 * onChangeSelectedMarket ignores the choice, so the selection always stays on US.
 */
val marketRowPreview = @Composable {
    OrderFormMarketRow(
        selectedMarket = PlaceOrderMarket.US,
        onChangeSelectedMarket = {},
    )
}
