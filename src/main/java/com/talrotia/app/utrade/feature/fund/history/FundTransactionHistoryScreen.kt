/*
 * Shows a pull-to-refresh list of cash in/out records from a view model, with loading,
 * session-expired and message dialogs driven by the view model's state flows.
 * FundTransactionHistoryScreen calls onInit and then requestData once when it enters composition,
 * collects four flows in a lifecycle-aware way, and draws any active dialog above the content. A
 * refresh gesture calls requestData again. The list is a LazyColumn sized to the exact height of
 * its rows and placed inside a vertically scrolling Column, so the page scrolls as one and the
 * remark text follows the last row. Each row shows currency, amount, creation time and a status
 * label, with "-" wherever a value is missing or cannot be mapped.
 */
package com.talrotia.app.utrade.feature.fund.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.dialog.DialogButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.dialog.UtradeMessageDialog
import com.talrotia.app.utrade.compose.pull_to_refresh.UtradePullToRefreshBox
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.fund.parseEDDADate
import com.talrotia.app.utrade.feature.fund.parseEDDAAmount
import com.talrotia.app.utrade.feature.fund.deposit.model.FundTransactionHistoryMessageDialogType
import com.talrotia.app.utrade.shared.api.model.edda.CashInOutRecord
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.ErrorCodeMappingUtil
import com.talrotia.app.utrade.util.invoke

@Composable
fun FundTransactionHistoryScreen(
    modifier: Modifier = Modifier,
    onInit: () -> Unit,
    onItemClick: (record: CashInOutRecord) -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: FundTransactionHistoryViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so this runs once each time the screen enters composition, not on
    // recomposition; onInit always runs before the first request.
    LaunchedEffect(Unit) {
        onInit.invoke()
        viewModel.requestData()
    }

    // # Data flows
    val context = LocalContext.current
    // Only records feeds the list; the other three flows only decide which dialogs are shown.
    val records by viewModel.records.collectAsStateWithLifecycle()
    val isShowLoadingDialog by viewModel.isShowLoadingDialog.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val messageDialogType by viewModel.messageDialog.collectAsStateWithLifecycle()

    // > Loading Dialog
    if (isShowLoadingDialog) {
        LoadingDialog()
    }
    // > Session expired Dialog
    if (isShowSessionExpiredDialog) {
        // The dismiss callback first calls onSessionExpired and then clears the flag, so the
        // dialog is not drawn again on the next recomposition.
        SessionExpiredDialog(
            onDismissRequest = {
                onSessionExpired.invoke()
                viewModel.dismissSessionExpiredDialog()
            }
        )
    }

    // > Error Dialog
    messageDialogType?.let { messageDialog ->
        when (messageDialog) {
            is FundTransactionHistoryMessageDialogType.CustomError -> {
                UtradeMessageDialog(
                    onDismissRequest = { viewModel.dismissMessageDialog() },
                    buttonRight = DialogButton(SR.strings.trade_edda_confirm()),
                    message = messageDialog.message,
                    title = messageDialog.title,
                )
            }

            FundTransactionHistoryMessageDialogType.NetworkError -> {
                // The network error text comes from ErrorCodeMappingUtil with the current context;
                // a null result becomes an empty message rather than a missing one.
                UtradeMessageDialog(
                    onDismissRequest = { viewModel.dismissMessageDialog() },
                    buttonRight = DialogButton(SR.strings.trade_edda_confirm()),
                    message = ErrorCodeMappingUtil.getNetworkErrorMessage(context).orEmpty(),
                )
            }
        }
    }

    // Pull to refresh reuses requestData, so a refresh goes through the same loading and error
    // flows as the first load.
    UtradePullToRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = {
            viewModel.requestData()
        },
    ) {
        // verticalScroll lets the whole page scroll together, but it also gives the children an
        // unbounded height, which is why the list below must set its own fixed height.
        Column(
            modifier = Modifier
                .background(SR.colors.surface_primary())
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InternalFundTransactionHistoryScreen(
                modifier = Modifier.weight(1f),
                onItemClick = onItemClick,
                list = records
            )

            // The remark is capped at one line, so longer text is cut off rather than wrapping.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                text = SR.strings.trade_transaction_history_deposit_remark(),
                color = SR.colors.text_secondary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 16.sp,
                maxLines = 1,
            )
        }
    }
}

@Suppress("FunctionName")
@Composable
@Preview
private fun _P_InternalFundTransactionHistoryScreen() {
    UtradeTheme {
        // Previews the empty state, which shows the centred no-record text.
        InternalFundTransactionHistoryScreen(
            onItemClick = {},
            list = emptyList(),
        )
    }
}

@Composable
private fun InternalFundTransactionHistoryScreen(
    modifier: Modifier = Modifier,
    onItemClick: (record: CashInOutRecord) -> Unit,
    list: List<CashInOutRecord>,
) {
    // An empty list shows the no-record message instead of an empty LazyColumn.
    if (list.isEmpty()) {
        Text(
            modifier = modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = SR.strings.trade_transaction_history_deposit_no_record(),
            textAlign = TextAlign.Center,
        )
    } else {
        // The height is 61dp per record, made up of the 60dp row and the 1dp divider; three
        // records give 183dp. A fixed height lets the LazyColumn sit inside the scrolling Column,
        // and since it matches the content, every row is laid out and the outer Column does the
        // scrolling.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .height((60.dp + 1.dp) * list.size),
            state = rememberLazyListState(),
        ) {
            // The record is read by index and captured in the click lambda, so a click passes on
            // the record that was drawn in that row.
            items(list.size) {
                val record = list[it]

                InternalTransactionHistoryItem(
                    onClick = {
                        onItemClick.invoke(record)
                    },
                    record = record,
                )
                // The divider sits inside each item, so it also follows the last row; its 1dp
                // thickness is part of the height sum above.
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = SR.colors.border_primary(),
                )
            }
        }
    }
}

@Suppress("FunctionName")
@Composable
@Preview
private fun _P_InternalFundTransactionHistoryScreen2() {
    UtradeTheme {
        // Three records make the list 183dp tall, which shows the height calculation in a preview.
        InternalFundTransactionHistoryScreen(
            onItemClick = {},
            list = listOf(
                CashInOutRecord(
                    status = "0",
                ),
                CashInOutRecord(
                    status = "0",
                ),
                CashInOutRecord(
                    status = "0",
                ),
            ),
        )
    }
}

@Composable
private fun InternalTransactionHistoryItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    record: CashInOutRecord,
) {
    // The fixed 60dp row height must stay in step with the 60dp used in the list height sum;
    // changing only one of them would clip rows or leave a gap.
    Row(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .height(60.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null or empty currency shows "-".
                Text(
                    text = record.currency?.takeIf { it.isNotEmpty() } ?: "-",
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    maxLines = 1,
                )

                // Falls back to "-" when parseEDDAAmount returns null.
                Text(
                    text = record.amount.parseEDDAAmount() ?: "-",
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    maxLines = 1,
                )
            }

            // A null createTime, or a null result from parseEDDADate, shows "-".
            Text(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = record.createTime?.let {
                    it.parseEDDADate()
                } ?: "-",
                color = SR.colors.text_secondary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
                maxLines = 1,
            )
        }

        // The status key is mapped through CashInOutHistoryStatus.fromKey; an unrecognised key
        // gives null and shows "-", otherwise the label comes from the entry's string resource.
        Text(
            text = CashInOutHistoryStatus.fromKey(record.status)?.let {
                stringResource(it.stringRes)
            } ?: "-",
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            maxLines = 1,
        )
    }

}

@Suppress("FunctionName")
@Composable
@Preview
private fun _P_InternalTransactionHistoryItem() {
    UtradeTheme {
        // Previews one row built from a record with only default values, showing the fallback
        // text.
        InternalTransactionHistoryItem(
            onClick = {},
            record = CashInOutRecord(),
        )
    }
}
