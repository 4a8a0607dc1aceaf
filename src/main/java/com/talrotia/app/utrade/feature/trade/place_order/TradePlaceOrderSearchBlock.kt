/*
 * Lays out a column on the inverted surface colour with a market selector row above a stock search
 * row. The block holds no state of its own: the caller supplies the selected market, the query,
 * the focus requester and the size and offset holders, and gets every change back through
 * callbacks. The same selectedMarket feeds both rows, so choosing a market only shows up once the
 * caller passes the new value back in.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.feature.trade.place_order.form.row.OrderFormMarketRow
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * searchBoxSize and searchBoxOffset are passed through as MutableState, so anything
 * PlaceOrderSearchRow writes into them is visible to the caller that created them.
 */
@Composable
fun TradePlaceOrderSearchBlock(
    modifier: Modifier = Modifier,
    onChangeSelectedMarket: (PlaceOrderMarket) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onQueryChange: (TextFieldValue) -> Unit,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    selectedMarket: PlaceOrderMarket,
    searchBoxSize: MutableState<IntSize>,
    searchBoxOffset: MutableState<IntOffset>,
    query: TextFieldValue
) {

    // The caller's modifier comes first, so its own size or padding sits outside the background
    // and the 16dp horizontal and 8dp vertical inner padding.
    Column(
        modifier = modifier
            .background(SR.colors.surface_invert())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        OrderFormMarketRow(
            onChangeSelectedMarket = onChangeSelectedMarket,
            selectedMarket = selectedMarket
        )

        // The 8dp top padding spaces this row below the market row; focus changes, query edits and
        // clicks go to the caller unchanged.
        PlaceOrderSearchRow(
            modifier = Modifier.padding(top = 8.dp),
            query = query,
            focusRequester = focusRequester,
            searchBoxSize = searchBoxSize,
            searchBoxOffset = searchBoxOffset,
            market = selectedMarket,
            onFocusChanged = onFocusChanged,
            onQueryChange = onQueryChange,
            onClick = onClick,
        )
    }
}


/**
 * Preview with the HK market, empty query and no-op callbacks; nothing here reaches real data.
 */
@Preview
@Composable
private fun _P_TradePlaceOrderSearchBlock() {
    UtradeTheme {
        // Each holder is remembered so the preview keeps one FocusRequester and one size and one
        // offset state across recompositions.
        TradePlaceOrderSearchBlock(
            selectedMarket = PlaceOrderMarket.HK,
            focusRequester = remember {
                FocusRequester()
            },
            query = TextFieldValue(),
            onQueryChange = {},
            onChangeSelectedMarket = {},
            onFocusChanged = {},
            onClick = {},
            searchBoxOffset = remember { mutableStateOf(IntOffset.Zero) },
            searchBoxSize = remember { mutableStateOf(IntSize.Zero) },
        )
    }
}
