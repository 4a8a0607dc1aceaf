/*
 * Builds the search row of the place-order list. The selected market and current query are read
 * from state, and market changes and query edits are sent to the view model. The focus requester
 * and the size and offset holders are passed to the search block, followed by a divider in the
 * secondary text colour.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderMarket
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradePlaceOrderSearchItem(
    private val searchFieldFocusRequester: FocusRequester,
    private val searchBoxSize: MutableState<IntSize>,
    private val searchBoxOffset: MutableState<IntOffset>,
    private val selectedMarket: State<PlaceOrderMarket>,
    private val stockCodeQuery: State<TextFieldValue>,
    private val viewModel: TradePlaceOrderViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading both values here makes the item recompose when the market or query changes. The
        // local names shadow the constructor properties.
        val selectedMarket = selectedMarket.value
        val stockCodeQuery = stockCodeQuery.value

        // Each query edit stores the new value and shows the result popup only while the text is
        // non-empty. Typing a first character opens it, and clearing the field hides it. The focus
        // and click handlers are remembered no-ops.
        TradePlaceOrderSearchBlock(
            onChangeSelectedMarket = { viewModel.updateSelectedMarket(it) },
            onFocusChanged = remember { { } },
            onQueryChange = {
                viewModel.updateStockCodeQuery(it)
                viewModel.setShowSearchResultPopup(
                    isShowSearchResultPopup = it.text.isNotEmpty(),
                )
            },
            onClick = remember { { } },
            focusRequester = searchFieldFocusRequester,
            selectedMarket = selectedMarket,
            searchBoxSize = searchBoxSize,
            searchBoxOffset = searchBoxOffset,
            query = stockCodeQuery,
        )
        HorizontalDivider(thickness = 1.dp, color = SR.colors.text_secondary())
    }
}
