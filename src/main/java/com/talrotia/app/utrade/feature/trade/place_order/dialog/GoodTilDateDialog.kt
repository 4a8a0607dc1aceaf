/*
 * Shows a modal bottom sheet listing good-til-date options as plain strings and reports the tapped
 * one, by handing every argument to the shared SimpleSelectionBottomSheetDialog with fixed row and
 * divider sizing.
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
import kotlinx.coroutines.CoroutineScope

/**
 * Callers pass state and scope only when they need to drive the sheet themselves; otherwise both
 * are remembered here, so they survive recomposition and the scope is cancelled when this leaves
 * composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoodTilDateDialog(
    onDismissRequest: () -> Unit,
    onGoodTilDateSelected: (String) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selected: String? = null,
    goodTilDates: List<String>,
) {

    // The selection callback is passed unchanged, so the string it receives is the list element
    // itself.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onGoodTilDateSelected,
        state = state,
        scope = scope,
        selectedItem = selected,
        items = goodTilDates,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            contentTopPadding = 6.dp,
            contentBottomPadding = 6.dp,
            dividerHeight = 1.dp,
        ),
        rowContent = ComposableSingletonsGoodTilDateDialog.lambda_1,
    )
}
