/*
 * Shows a bottom sheet for picking one EddaIdentityType, with a text-only row. It uses the same
 * SimpleSelectionBottomSheetDialog and the same 56, 6, 6 and 1 dp design values as the currency
 * picker. Dismissal, selection, sheet state and scope pass through unchanged.
 */
package com.talrotia.app.utrade.feature.fund.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope

/**
 * A null type passes no preselected item. list defaults to all EddaIdentityType entries, so pass a
 * subset to narrow the choices.
 */
@Composable
fun EddaIdentityTypeDialog(
    onDismissRequest: () -> Unit,
    onIdentityTypeSelected: (EddaIdentityType) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    type: EddaIdentityType? = null,
    list: List<EddaIdentityType> = EddaIdentityType.entries,
) {
    // The row's Text calls Modifier.weight directly, so it relies on the item slot providing a
    // scope that has weight. It keeps the currency label's 8 dp start padding, but with no icon
    // before it.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onIdentityTypeSelected,
        state = state,
        scope = scope,
        selectedItem = type,
        items = list,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            56.dp,
            6.dp,
            6.dp,
            dividerHeight = 1.dp,
        ),
    ) { item ->
        Text(text = stringResource(id = item.stringRes), modifier = Modifier.padding(start = 8.dp).weight(weight = 1.0f), color = SR.colors.text_primary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
