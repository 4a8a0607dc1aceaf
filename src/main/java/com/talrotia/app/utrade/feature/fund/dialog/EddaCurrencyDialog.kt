package com.talrotia.app.utrade.feature.fund.dialog

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import kotlinx.coroutines.CoroutineScope

/**
 * Lists every EddaCurrency constant in declaration order unless a narrower list is passed. A null
 * currency passes no selected item to the sheet.
 */
@Composable
fun EddaCurrencyDialog(
    onDismissRequest: () -> Unit,
    onCurrencySelected: (EddaCurrency) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    currency: EddaCurrency? = null,
    list: List<EddaCurrency> = EddaCurrency.entries,
) {
    // Each row shows the raw enum constant name, so renaming a constant changes the text on
    // screen.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onCurrencySelected,
        state = state,
        scope = scope,
        selectedItem = currency,
        items = list,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            56.dp,
            6.dp,
            6.dp,
            dividerHeight = 1.dp,
        ),
    ) { item ->
        Text(text = item.name)
    }
}
