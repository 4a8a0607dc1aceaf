package com.talrotia.app.utrade.feature.trade.place_order.dialog

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.shared.api.model.SimpleDateObject
import kotlinx.coroutines.CoroutineScope

/**
 * Same layout as GoodTilDateDialog, but typed on SimpleDateObject, so the caller gets the object
 * back rather than a formatted string.
 */
@Composable
fun GoodTilDateDialogNew(
    onDismissRequest: () -> Unit,
    onGoodTilDateSelected: (SimpleDateObject) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedDate: SimpleDateObject? = null,
    goodTilDates: List<SimpleDateObject>,
) {
    // Each row shows item.toString(), so the visible label is whatever SimpleDateObject's toString
    // produces. Changing that method changes the text users pick from.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onSelected = onGoodTilDateSelected,
        state = state,
        scope = scope,
        selected = selectedDate,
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
