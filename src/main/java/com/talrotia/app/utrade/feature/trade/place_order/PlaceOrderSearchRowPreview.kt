package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket

/**
 * Sample search row for the HK market with the symbol 00700 and no-op callbacks.
 */
internal val placeOrderSearchRowPreview: @Composable () -> Unit =
    {
        val searchFocusRequester = remember { FocusRequester() }
        val searchButtonSize = remember { mutableStateOf(IntSize.Zero) }
        val searchButtonOffset = remember { mutableStateOf(IntOffset.Zero) }

        PlaceOrderSearchRow(
            onFocusChanged = {},
            onQueryChange = {},
            onClick = {},
            focusRequester = searchFocusRequester,
            market = PlaceOrderMarket.HK,
            query = TextFieldValue("00700"),
            searchBoxSize = searchButtonSize,
            searchBoxOffset = searchButtonOffset,
        )
    }
