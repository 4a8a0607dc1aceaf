package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import kotlinx.coroutines.CoroutineScope

/**
 * Picks a good-til date from plain strings and returns the chosen string unchanged. The sheet
 * state and scope default to remembered instances, so callers pass their own only to drive the
 * sheet from outside.
 */
@Composable
fun GoodTilDateDialog(
    onDismissRequest: () -> Unit,
    onGoodTilDateSelected: (String) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selected: String? = null,
    goodTilDates: List<String>,
) {

    // Selected and idle spacer heights are equal, so only the 1.dp elevation changes when an item
    // is selected.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onSelected = onGoodTilDateSelected,
        state = state,
        scope = scope,
        selected = selected,
        source = goodTilDates,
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
