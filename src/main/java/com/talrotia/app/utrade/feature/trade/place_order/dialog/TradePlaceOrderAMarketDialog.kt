/*
 * Shows a market picker as a bottom sheet, built on the same shared selection sheet with the same
 * layout values as the order-type dialog.
 */
package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.feature.trade.place_order.data.PlaceOrderAMarket
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the order-type dialog, this one takes no list, so the offered items are always every
 * PlaceOrderAMarket entry in declaration order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradePlaceOrderAMarketDialog(
    onDismissRequest: () -> Unit,
    onMarketSelected: (PlaceOrderAMarket) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    first: PlaceOrderAMarket? = null
) {
    // first goes in as selectedItem unchanged, and the header text is the MARKET_MANUAL string
    // item.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onMarketSelected,
        state = state,
        scope = scope,
        selectedItem = first,
        items = PlaceOrderAMarket.entries,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            6.dp,
            6.dp,
            dividerHeight = 1.dp
        ),
        header = { StringResource(StringItem.MARKET_MANUAL) },
        rowContent = ComposableSingletonsTradePlaceOrderAMarketDialog.lambda_1,
    )
}
