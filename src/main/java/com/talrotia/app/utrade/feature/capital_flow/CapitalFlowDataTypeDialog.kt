package com.talrotia.app.utrade.feature.capital_flow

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

import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet dialog for selecting data type of capital flow.
 *
 * @param onDismissRequest called when the dialog requests dismissal.
 * @param onTypeSelected called when a data type is selected.
 * @param state the rememberModalBottomSheetState for the dialog.
 * @param scope the coroutine scope for showing/hiding the dialog.
 * @param type current state of data type.
 */
@Composable
fun CapitalFlowDataTypeDialog(
    onDismissRequest: () -> Unit,
    onTypeSelected: (CapitalFlowDataType) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    type: CapitalFlowDataType? = null,
) {
    // Fixed sizing for this sheet: each row is 56dp high, with 6dp top and bottom padding and 1dp
    // dividers, passed to the dialog as its design values.
    val designValues = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
        contentRowHeight = 56.dp,
        contentTopPadding = 6.dp,
        contentBottomPadding = 6.dp,
        dividerHeight = 1.dp
    )
    // The choices always come from CapitalFlowDataType.types, in that list's order. A null type
    // marks no current selection. The weight(1f) call only compiles inside a Row or Column scope,
    // so it assumes the item lambda runs in one; the title then fills the space left after its 8dp
    // start padding.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onTypeSelected,
        state = state,
        scope = scope,
        selectedItem = type,
        items = CapitalFlowDataType.types,
        values = designValues
    ) { item ->
        Text(
            text = stringResource(item.titleRes),
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
