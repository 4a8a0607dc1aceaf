package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket

object ComposableSingletons {
    // Search block with no-op callbacks and a fixed sample input
    internal val lambda_1: @Composable () -> Unit = {
        TradePlaceOrderSearchBlock(
            onSearch = { },
            onSelect = { },
            onSelect2 = { },
            onClick = { },
            focusRequester = remember {
                // Remembered so recomposition reuses one FocusRequester; a fresh one each pass
                // would detach earlier focus requests.
                FocusRequester()
            },
            market = PlaceOrderMarket.HK,
            expandedOffset = remember {
                // Remembered state keeps any size the block writes across recompositions; zero
                // until set.
                mutableStateOf(IntSize.Zero)
            },
            offset = remember {
                // Offset starts at the origin and persists across recompositions.
                mutableStateOf(IntOffset(0, 0))
            },
            value = TextFieldValue("1234"),
        )
    }
}
