/*
 * Shows an order-type picker as a modal bottom sheet by handing every argument to
 * SimpleSelectionBottomSheetDialog. onOrderTypeSelected becomes its item callback and
 * onDismissRequest its dismissal callback. The sheet state and coroutine scope default to
 * remembered instances, but callers can pass their own to control the sheet from outside.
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
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet for picking an order type. When no list is passed, it offers
 * TradeHkOrderType.enabledTypes. The default state and
 * scope are remembered, so they survive recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeOrderTypeDialog(
    onDismissRequest: () -> Unit,
    onOrderTypeSelected: (TradeOrderType) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    first: TradeOrderType? = null,
    items: List<TradeOrderType> = TradeHkOrderType.enabledTypes
) {
    // The items, the preselection and both callbacks go through unchanged, and first becomes
    // selectedItem as given, including null. Rows are 56 dp tall with 1 dp dividers, the two
    // positional 6 dp values come between them, and the header text is the ORDER_TYPE string item.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onOrderTypeSelected,
        state = state,
        scope = scope,
        selectedItem = first,
        items = items,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            6.dp,
            6.dp,
            dividerHeight = 1.dp
        ),
        header = { StringResource(StringItem.ORDER_TYPE) },
        rowContent = ComposableSingletonsTradeOrderTypeDialog.lambda_1,
    )
}
