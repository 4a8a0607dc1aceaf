/*
 * Shows a bottom sheet for choosing how an Eipo subscription loan is financed, by giving the
 * shared single-selection sheet a list of loan financing types and a row renderer. The caller's
 * dismiss and selection callbacks are passed through unchanged, so tapping a row reports the
 * chosen type, and closing the sheet is left to the shared dialog and the caller.
 */
package com.talrotia.app.utrade.feature.eipo.subscription.detail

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
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope

/**
 * With the defaults, the sheet opens fully expanded, the choices are
 * LoanFinancingType.enabledTypes, and nothing is passed as the selected item because type is null.
 */
@Composable
internal fun EipoSubscriptionInputLoanFinancingTypeSelectDialog(
    onDismissRequest: () -> Unit,
    onLoanFinancingTypeSelected: (
        type: LoanFinancingType,
    ) -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),

    type: LoanFinancingType? = null,
    loanFinancingTypes: List<LoanFinancingType> = LoanFinancingType.enabledTypes,
    maxLoanRatio: String = "0.00%",
) {
    // Every row formats its own type's string resource with the same maxLoanRatio argument, for
    // example the default "0.00%". weight(1f) lets the label take the width left in the row after
    // its 8dp start padding.
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onLoanFinancingTypeSelected,
        state = state,
        scope = scope,

        selectedItem = type,
        items = loanFinancingTypes,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 56.dp,
            contentTopPadding = 6.dp,
            contentBottomPadding = 6.dp,
            dividerHeight = 1.dp,
        ),
        header = {},
        rowContent = { loanFinancingType ->
            Text(
                text = stringResource(
                    loanFinancingType.stringRes,
                    maxLoanRatio,
                ),
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                color = SR.colors.text_primary.invoke(),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        },
    )
}
