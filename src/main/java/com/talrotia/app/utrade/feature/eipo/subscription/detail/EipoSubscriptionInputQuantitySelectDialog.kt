/*
 * Shows a bottom sheet of selectable Eipo quantity and amount entries through the shared
 * single-selection sheet. The tapped entry is reported to onItemSelected, and dismissal goes to
 * onDismissRequest. Each row shows only the entry's quantity, aligned to the end of the row.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.dclb.model.eipo.EipoQuantityAmountData
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet can rest partially expanded because skipPartiallyExpanded is false. With the default
 * empty list it has no rows, and with the default null data nothing is passed as the selected
 * item.
 */
@Composable
internal fun EipoSubscriptionInputQuantitySelectDialog(
    onDismissRequest: () -> Unit,
    onItemSelected: (EipoQuantityAmountData?) -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    scope: CoroutineScope = rememberCoroutineScope(),

    data: EipoQuantityAmountData? = null,
    list: List<EipoQuantityAmountData> = emptyList(),
) {
    // The quantity label is built inside runCatching, so if formatComma throws, the row shows
    // "---" instead of crashing the sheet. The same "---" fallback appears when the call returns
    // null.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onItemSelected,
        state = state,
        scope = scope,

        selectedItem = data,
        items = list,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            contentTopPadding = 6.dp,
            contentBottomPadding = 6.dp,
            dividerHeight = 1.dp,
        ),
        header = {},
        rowContent = {
            Text(
                modifier = Modifier.weight(1f),
                text = runCatching { it.quantity.formatComma() }.getOrNull() ?: "---",
                textAlign = TextAlign.End,
                color = SR.colors.text_primary.invoke(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        },
    )
}
