/*
 * Works as the same bottom-sheet picker as the string version, but the items, the preselected
 * value and the callback all use SimpleDateObject, so the caller receives the chosen date object
 * rather than a display string.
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
import com.talrotia.app.utrade.shared.api.model.SimpleDateObject
import kotlinx.coroutines.CoroutineScope

/**
 * selectedDate defaults to null for callers with no current choice. goodTilDates has no default
 * and sits after defaulted parameters, so it must be passed by name whenever one of those is
 * skipped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoodTilDateDialogNew(
    onDismissRequest: () -> Unit,
    onGoodTilDateSelected: (SimpleDateObject) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedDate: SimpleDateObject? = null,
    goodTilDates: List<SimpleDateObject>,
) {
    // Sizing matches the other pickers in this package: 56 dp rows, 6 dp above and below the
    // content, and 1 dp dividers.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onGoodTilDateSelected,
        state = state,
        scope = scope,
        selectedItem = selectedDate,
        items = goodTilDates,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            contentTopPadding = 6.dp,
            contentBottomPadding = 6.dp,
            dividerHeight = 1.dp,
        ),
        rowContent = ComposableSingletonsGoodTilDateDialogNew.lambda_1,
    )
}
