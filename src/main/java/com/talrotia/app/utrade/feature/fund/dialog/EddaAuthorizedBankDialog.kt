/*
 * Shows a list of bank entries in a bottom-sheet selection dialog: each row is laid out here,
 * while list handling, selection and dismissal are left to SimpleSelectionBottomSheetDialog. The
 * caller's callbacks, sheet state, coroutine scope, list and current choice are passed through
 * unchanged. Only the row design values and the row content are fixed here. Each row shows the
 * bank's display name for the app locale, the payee account, and an account type label chosen from
 * the account currency.
 */
package com.talrotia.app.utrade.feature.fund.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialog
import com.talrotia.app.utrade.compose.bottom_sheet_dialog.SimpleSelectionBottomSheetDialogDefaults
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaInternalBankModel
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import kotlinx.coroutines.CoroutineScope

/**
 * Passing state and scope in lets a caller share them with other code; when left out, each is
 * remembered for this composition. A null model passes no current selection to the dialog.
 */
@Composable
fun EddaAuthorizedBankDialog(
    onDismissRequest: () -> Unit,
    onAuthorizedBankSelected: (EddaInternalBankModel) -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    model: EddaInternalBankModel? = null,
    authorizedBanks: List<EddaInternalBankModel>
) {
    // Read once per composition and captured by the row lambda, so every row resolves bank names
    // with the same locale.
    val appLocale = getCurrentAppLocale(LocalContext.current)
    SimpleSelectionBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        onItemSelected = onAuthorizedBankSelected,
        state = state,
        scope = scope,
        items = authorizedBanks,
        selectedItem = model,
        values = SimpleSelectionBottomSheetDialogDefaults.simpleSelectionBottomSheetDialogDesignValues(
            contentRowHeight = 84.dp,
            contentStartPadding = 6.dp,
            contentEndPadding = 6.dp,
            dividerHeight = 1.dp,
        ),
        rowContent = { item ->
            Row(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives this column the width left after the unweighted account type
                // label is measured, so long names wrap instead of pushing the label off the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A missing bank shows "--"; long names wrap to at most two lines.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.bank?.getDisplayName(appLocale) ?: "--",
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 18.sp,
                        maxLines = 2
                    )
                    // The account number stays on a single line and shows "--" when it is null.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.clientBankAccount.payeeBankAcc ?: "--",
                        color = SR.colors.text_primary(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 18.sp,
                        maxLines = 1,
                    )
                }
                val currency = item.clientBankAccount.currency
                // The match is exact and case-sensitive: only "HKD" and "CNY" get their own
                // labels, and any other value falls to the generic label, so "hkd" shows the
                // generic one.
                val textAccountType = when (currency) {
                    "HKD" -> SR.strings.trade_deposit_edda_register_bankAccountType_HKD()
                    "CNY" -> SR.strings.trade_deposit_edda_register_bankAccountType_CNY()
                    else -> SR.strings.trade_deposit_edda_register_bankAccountType_()
                }
                // Without a weight, this label keeps its natural width at the end of the row.
                Text(
                    text = textAccountType,
                    color = SR.colors.text_primary(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 15.sp,
                    maxLines = 1
                )
            }
        })
}
