/*
 * Shows the user's EIPO application history as a pull-to-refreshable list. EipoHistoryScreen
 * collects the list state, the session-expired flag and the message dialog type from the view
 * model, shows whichever dialogs are active, and passes the state to InternalScreen.
 * InternalScreen picks one of three layouts: a spinner while loading, an empty-data message, or
 * one EipoHistoryItem per record. Each item formats its values into EipoHistoryItemRow lines and
 * uses "---" when a value is absent or cannot be formatted. The previews at the end render the
 * item, a single row and each screen state with fixed sample data.
 */
package com.talrotia.app.utrade.feature.eipo.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.talrotia.app.shared.dclb.model.eipo.EIPOHistoryData
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.appendCurrency
import com.talrotia.app.utrade.util.formatComma
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.formatEipoDate
import com.talrotia.app.utrade.util.invoke

/**
 * Dialogs are placed before InternalScreen, so they are composed alongside the list rather than
 * replacing it. Each dialog's visibility is driven only by view model state, so dismissing a
 * dialog means resetting that state.
 */
@Composable
fun EipoHistoryScreen(
    modifier: Modifier = Modifier,
    onSessionExpired: () -> Unit,
    model: EipoHistoryViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes from the flow's current value. The three flows are therefore only observed while the
    // screen is visible.
    val state by model.eipoHistoryUiState.collectAsStateWithLifecycle()
    val isShowSessionExpired by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialogType by model.getMessageDialogType().collectAsStateWithLifecycle()
    // The dismiss handler first calls onSessionExpired and then clears the flag. Clearing the flag
    // is what removes the dialog on the next recomposition. If it were left true, the dialog would
    // reappear.
    if (isShowSessionExpired) {
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired()
                model.setShowSessionExpiredDialog(false)
            }
        )
    }
    // The dialog stays visible for as long as the type is non-null. A null message falls back to
    // an empty string. Dismissing sets the type back to null, which closes it.
    if (messageDialogType != null) {
        UtradeMessageDialog(
            message = messageDialogType?.message ?: "",
            onDismissRequest = {
                model.setMessageDialogType(null)
            },
            buttonRight = DialogButton(text = SR.strings.action_confirm()),
        )
    }
    InternalScreen(
        modifier = modifier,
        state = state,
        onRefresh = model::refresh
    )
}

/**
 * State defaults to Loading, so a caller that passes no state gets the spinner branch.
 */
@Composable
internal fun InternalScreen(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    state: EipoHistoryUiState = EipoHistoryUiState.Loading,
) {
    UtradePullToRefreshBox(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize(),
        onRefresh = onRefresh,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Only Success carries data. For Loading, Error, or a Success whose list is null,
            // items is an empty list. For example, Error("…") yields emptyList(), and that sends
            // it to the empty branch below.
            val items = (state as? EipoHistoryUiState.Success).let {
                it?.dataList.orEmpty()
            }
            when {
                // Loading is tested before emptiness. Because Loading also produces an empty items
                // list, the spinner would otherwise be replaced by the empty-data text.
                state is EipoHistoryUiState.Loading -> {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(52.dp),
                                color = SR.colors.surface_tertiary()
                            )
                        }
                    }
                }

                // The Error state and a Success with an empty or null list both reach this branch.
                // In either case the user sees the same empty-data message, with no error text.
                items.isEmpty() -> {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                style = MaterialTheme.typography.bodyMedium.copy(color = SR.colors.text_primary()),
                                text = SR.strings.eipo_empty_data(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                else -> {
                    // Every record, including the last, is followed by a one-dp divider.
                    items(items) { data ->
                        EipoHistoryItem(
                            data = data
                        )
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = SR.colors.border_primary()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one history card: a header row with the code and name, then six label/value rows. The
 * rows show input time, quantity, deposit, loan, interest and application amount. Each value falls
 * back to "---" on its own.
 */
@Composable
internal fun EipoHistoryItem(
    modifier: Modifier = Modifier,
    data: EIPOHistoryData
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The code has no weight, so it keeps its natural width on one line. The name then
            // takes the remaining width.
            Text(
                text = data.code,
                style = LocalTextStyle.current.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                ),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // weight(1f) combined with ellipsis makes a long name truncate instead of pushing the
            // code off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = data.name.orEmpty(),
                style = LocalTextStyle.current.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = true)
                ),
                color = SR.colors.text_primary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // A null creationDate shows "---". A non-null value is formatted by formatEipoDate.
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_input_time(),
            value = data.creationDate?.formatEipoDate() ?: "---"
        )
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_apply_quantity(),
            value = data.quantity.runCatching {
                this?.formatComma()
            }.getOrNull() ?: "---"
        )
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_deposit_amount(),
            value = data.depositAmt.runCatching {
                // The chain works as follows. Formatting failure or a null amount gives null, and
                // orEmpty turns that into "". takeIf then drops the empty string, so
                // appendCurrency only runs on real text. For example, a null depositAmt becomes ""
                // and then null, and the row shows "---".
                this?.formatComma2Dp()
            }.getOrNull()
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.appendCurrency(data.currency) ?: "---"
        )
        // Uses the same null, exception and empty-string fallback as the deposit row, applied to
        // loanAmt with the record's currency.
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_loan_amount(),
            value = data.loanAmt.runCatching {
                this?.formatComma2Dp()
            }.getOrNull()
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.appendCurrency(data.currency) ?: "---"
        )
        // Uses the same fallback chain for the estimated interest amount.
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_interest(),
            value = data.estIntAmt.runCatching {
                this?.formatComma2Dp()
            }.getOrNull()
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.appendCurrency(data.currency) ?: "---"
        )
        // Uses the same fallback chain for the application amount.
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_apply_amount(),
            value = data.appAmt.runCatching {
                this?.formatComma2Dp()
            }.getOrNull()
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.appendCurrency(data.currency) ?: "---"
        )
    }
}

/**
 * Lays out a label on the left at its natural width and a value filling the rest. The default
 * style enables platform font padding, matching the header texts in EipoHistoryItem.
 */
@Composable
internal fun EipoHistoryItemRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    style: TextStyle = LocalTextStyle.current.copy(
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = style,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        // The value is end-aligned and weighted, so it hugs the right edge. Without maxLines it
        // can wrap onto more lines rather than truncate.
        Text(
            modifier = Modifier.weight(1f),
            text = value,
            style = style,
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Previews a single card with every optional field filled, so every row shows a formatted value
 * rather than "---".
 */
@Composable
@Preview(widthDp = 360, heightDp = 640)
private fun _P_EipoHistoryItem() {
    UtradeTheme {
        EipoHistoryItem(
            data = EIPOHistoryData(
                code = "7226",
                currency = "HKD",
                name = "Name",
                creationDate = 20210702120000L,
                quantity = 123456,
                appAmt = 123000.0,
                depositAmt = 55000.0,
                loanAmt = 6800.0,
                estIntAmt = 1234.0,
            )
        )
    }
}

/**
 * Previews one row using the same comma formatter that the quantity row uses.
 */
@Composable
@Preview(widthDp = 360, heightDp = 640)
private fun _P_EipoHistoryItemRow() {
    UtradeTheme {
        EipoHistoryItemRow(
            label = SR.strings.eipo_history_apply_quantity(),
            value = 10000.formatComma()
        )
    }
}

/**
 * Shows only the spinner, because the Loading branch comes first.
 */
@Composable
@Preview(widthDp = 360, heightDp = 640)
private fun _P_InternalScreen_loading() {
    UtradeTheme {
        InternalScreen(
            state = EipoHistoryUiState.Loading,
            onRefresh = {},
        )
    }
}

/**
 * Renders the empty-data message, because Error has no list and falls into the empty branch.
 */
@Composable
@Preview(widthDp = 360, heightDp = 640)
private fun _P_InternalScreen_error() {
    UtradeTheme {
        InternalScreen(
            state = EipoHistoryUiState.Error(Exception("Error!")),
            onRefresh = {},
        )
    }
}

/**
 * Shows a one-item list, so the layout goes through the items branch and draws a single card
 * followed by a divider.
 */
@Composable
@Preview(widthDp = 360, heightDp = 640)
private fun _P_InternalScreen_success() {
    UtradeTheme {
        InternalScreen(
            state = EipoHistoryUiState.Success(listOf<EIPOHistoryData>(
                EIPOHistoryData(
                    code = "7226",
                    currency = "HKD",
                    name = "Name",
                    creationDate = 202107021200L,
                    quantity = 123456,
                    appAmt = 123000.0,
                    depositAmt = 55000.0,
                    loanAmt = 6800.0,
                    estIntAmt = 1234.0,
                )
            )),
            onRefresh = {},
        )
    }
}
