package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.feature.trade.data.TradeOrderCondition
import kotlinx.coroutines.CoroutineScope

/**
 * Order-condition picker. selectedCondition defaults to null, so no current choice is passed
 * unless the caller supplies one.
 */
@Composable
fun TradeOrderConditionDialog(
    onDismissRequest: () -> Unit,
    onOrderConditionSelected: (TradeOrderCondition) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedCondition: TradeOrderCondition? = null,
    orderConditions: List<TradeOrderCondition>,
) {

    // Rows render TradeOrderCondition.toString() as the label. These design values match both
    // good-til date dialogs, so edit all three together to keep them consistent.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onSelected = onOrderConditionSelected,
        state = state,
        scope = scope,
        selected = selectedCondition,
        source = orderConditions,
        simpleSelectionBottomSheetDialogDesignValues = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            selectionItemBoxHeight = 56.dp,
            selectionItemSelectedSpacerHeight = 6.dp,
            selectionItemIdleSpacerHeight = 6.dp,
            selectionItemSelectedElevation = 1.dp,
        )
    ) { item ->
        Text(text = item.toString())
    }
}
