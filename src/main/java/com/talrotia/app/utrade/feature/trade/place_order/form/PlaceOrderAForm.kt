/*
 * Lays out the A-market order form as a column of four padded rows spaced 8dp apart: the market
 * selector, price, quantity and order type. The form keeps no state of its own. Values come in as
 * parameters and every edit goes back out through the callbacks. Price stepping is routed through
 * a wrapper that packs the reference price and the step input into a spread request, and the
 * caller's returned Double becomes the stepped price. The price and quantity rows share one focus
 * manager.
 */
package com.talrotia.app.utrade.feature.trade.place_order.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.data.domain.trade.SpreadRequest
import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormAMarketRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormOrderTypeRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormPriceRow
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormQuantityRow

@Composable
fun PlaceOrderAForm(
    modifier: Modifier = Modifier,
    onAMarketClick: () -> Unit,
    onChangePrice: (Boolean, SpreadRequest) -> Double,
    market: PlaceOrderAMarket,
    orderType: TradeAOrderType,

    quantity: Int?,
    onOrderQuantityChanged: (Int?) -> Unit,
    referencePrice: Double?,
    maxQuantity: Int?,
    orderPrice: Double?,
    onOrderPriceChanged: (Double?) -> Unit,
    priceSymbol: String?
) {
    // The focus manager is read once from the composition and handed to both input rows, so they
    // move or clear focus through the same instance.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        //A-Market filter
        OrderFormAMarketRow(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            onClick = onAMarketClick,
            market = market
        )

        // The wrapper is remembered with onChangePrice and referencePrice as keys, so it is
        // rebuilt whenever the reference price changes. Without referencePrice as a key, the
        // wrapper would keep the value captured on the first composition. For example, with
        // referencePrice 100.0, a call with (true, 0.5) sends ASpreadRequest(100.0, 0.5) to
        // onChangePrice and returns its result.
        val onChangePriceLambda = remember(onChangePrice, referencePrice) {
            { forward: Boolean, value: Double ->
                val request = SpreadRequest.ASpreadRequest(referencePrice, value)
                onChangePrice(forward, request)
            }
        }
        // The price row gets the wrapper, not onChangePrice itself, so it only deals in a
        // direction and a Double and never builds a SpreadRequest.
        OrderFormPriceRow(
            currency = priceSymbol,
            price = orderPrice,
            onPriceChanged = onOrderPriceChanged,
            priceProvider = onChangePriceLambda,
            focusManager = focusManager,
            false,
            modifier = Modifier
                .padding(horizontal = 16.dp),
        )

        // The quantity row's first four arguments are positional, so their order must follow the
        // row's parameter list.
        OrderFormQuantityRow(
            maxQuantity,
            quantity,
            onOrderQuantityChanged,
            focusManager,
            modifier = Modifier
                .padding(horizontal = 16.dp),
        )

        val onOrderTypeClick: () -> Unit = remember { {} }
        OrderFormOrderTypeRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onOrderTypeClick,
            orderType = stringResource(orderType.titleRes)
        )
    }
}

@Composable
@Preview
private fun _P_PlaceOrderAForm() {
    UtradeTheme {
    }
}
