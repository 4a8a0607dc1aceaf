/*
 * Lets the user pick a TradeOrderCondition from a modal bottom sheet. The list, the current choice
 * and the callback go straight into the shared selection dialog, so it works with the condition
 * objects directly, and the chosen condition comes back through onOrderConditionSelected.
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
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet state defaults to a freshly remembered one, so a caller that wants to hide or expand
 * the sheet from outside must create and pass its own state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeOrderConditionDialog(
    onDismissRequest: () -> Unit,
    onOrderConditionSelected: (TradeOrderCondition) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedCondition: TradeOrderCondition? = null,
    orderConditions: List<TradeOrderCondition>,
) {

    // The design values repeat the good-til-date dialogs exactly, so changing a size here alone
    // would make this sheet look different from them.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onOrderConditionSelected,
        state = state,
        scope = scope,
        selectedItem = selectedCondition,
        items = orderConditions,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            contentTopPadding = 6.dp,
            contentBottomPadding = 6.dp,
            dividerHeight = 1.dp,
        ),
        rowContent = ComposableSingletonsTradeOrderConditionDialog.lambda_1,
    )
}
