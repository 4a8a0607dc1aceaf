/*
 * Shows the details of one deposit record. The public composable runs an init callback once,
 * observes the view model's selected record, and passes it with the account id to a private
 * stateless layout. That layout turns the possibly null record into display strings, using "-" for
 * missing values and HKD for an unknown currency. It then draws a centred amount header and a list
 * of label/value rows through one shared row composable. The parsed status decides what is hidden:
 * a rejected record shows "-" for the deposit amount row, and fund time appears only for a
 * completed one.
 */
package com.talrotia.app.utrade.feature.fund.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.fund.parseEDDAAmount
import com.talrotia.app.utrade.feature.fund.parseEDDADate
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.shared.api.model.edda.CashInOutRecord
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun FundTransactionHistoryDetailScreen(
    modifier: Modifier = Modifier,
    onInit: () -> Unit,
    accountId: String,
    model: FundTransactionHistoryViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so onInit runs once when the screen enters composition, not on each
    // recomposition; it runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { onInit() }
    // Collection pauses while the lifecycle is below STARTED. Until the view model supplies a
    // record this is null, and every field then renders its fallback.
    val record by model.selectedRecord.collectAsStateWithLifecycle()
    InternalScreen(
        modifier = modifier,
        accountId = accountId,
        record = record,
    )
}

@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    accountId: String,
    record: CashInOutRecord?,
) {
    // Any null result from parsing, such as for a missing record, is shown as "-" in both the
    // header and the deposit amount row.
    val amountText = record?.amount.parseEDDAAmount() ?: "-"
    // A missing or unrecognised currency key falls back to HKD, so the header always shows a
    // currency name even when the record is null.
    val currency = EddaCurrency.fromKey(record?.currency) ?: EddaCurrency.HKD
    val currencyName = stringResource(currency.stringRes)
    // This nullable status drives three things below: the masking of the deposit amount, the
    // status text, and the gate on fund time.
    val status = CashInOutHistoryStatus.fromKey(record?.status)

    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = SR.strings.trade_transaction_history_deposit_field_instructionAmount(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = SR.colors.text_secondary(),
        )
        // Row alignment is Top, but both children use alignByBaseline, so the 18sp currency and
        // the 24sp amount line up on their text baseline instead of their tops.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = currencyName,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
                color = SR.colors.text_primary(),
                modifier = Modifier.alignByBaseline(),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = amountText,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp,
                color = SR.colors.text_primary(),
                modifier = Modifier.alignByBaseline(),
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            thickness = 1.dp,
            color = SR.colors.border_primary(),
        )
        // A null record, a null id or an empty id all show "-".
        val refNumber = record?.id?.ifEmpty { "-" } ?: "-"
        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_refNumber(),
            value = refNumber,
        )

        // The value is a fixed EDDA label that does not depend on the record.
        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_bankAccount(),
            value = SR.strings.trade_transaction_history_deposit_bankAccount_edda(),
        )

        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_accountNo(),
            value = accountId,
        )

        // Only this row is masked for REJECTED. The header above still shows amountText, so a
        // rejected record of 2,550.00 shows the figure at the top and "-" here.
        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_depositAmount(),
            value = if (status == CashInOutHistoryStatus.REJECTED) "-" else "$currencyName $amountText",
        )

        // A missing createTime, or a null parse result, shows "-".
        val createDate = record?.createTime?.let { it.parseEDDADate() } ?: "-"
        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_instructionDate(),
            value = createDate,
        )

        // A null status, from an unknown or missing key, leaves this null, and the row shows "-".
        val statusText = status?.let { stringResource(it.stringRes) }
        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_status(),
            value = statusText ?: "-",
        )

        // Fund time is only shown once the deposit has completed
        val fundTime = record
            ?.takeIf { status == CashInOutHistoryStatus.COMPLETED }
            ?.approveTime
            ?.let { it.parseEDDADate() }
            ?: "-"
        // For example, a pending record that already has an approveTime still shows "-" here,
        // because the status gate comes before the time is read.
        InternalDetailItem(
            label = SR.strings.trade_transaction_history_deposit_field_fundTime(),
            value = fundTime,
        )
    }
}

/**
 * Lays out one label/value line, with the label on the left and the value right-aligned, both on a
 * single line.
 */
@Composable
private fun InternalDetailItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            textAlign = TextAlign.Start,
            maxLines = 1,
            color = SR.colors.text_secondary(),
        )
        // The label has no weight, so it is measured first at its natural width, and this weighted
        // value takes the remaining width. A long value is therefore cut to one line instead of
        // pushing the label away.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            textAlign = TextAlign.End,
            maxLines = 1,
            color = SR.colors.text_primary(),
        )
    }
}

/**
 * Calls InternalScreen directly, so the preview needs no view model, no Hilt and no onInit. The
 * currency falls back to HKD because the record sets none.
 */
@Preview
@Composable
private fun FundTransactionHistoryDetailScreenPreview() {
    UtradeTheme {
        InternalScreen(
            modifier = Modifier,
            accountId = "1234567",
            record = CashInOutRecord(id = "12 A0000-00000", amount = "2,550.00", status = "CLEARED", approveTime = "2026-03-10T09:35:38.753"),
        )
    }
}

@Preview
@Composable
private fun InternalDetailItemPreview() {
    UtradeTheme {
        InternalDetailItem(
            modifier = Modifier.fillMaxWidth(),
            label = "Ref. No.",
            value = "12 A0000-00000",
        )
    }
}
