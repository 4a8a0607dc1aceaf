/*
 * Shows a modal bottom sheet that lists cash amounts by currency from an ApiResult of
 * CashOverviewData. While the result is Loading it shows a loading block. Otherwise it draws one
 * fixed-height row per item in a LazyColumn whose height is set to fit every row. The cancel
 * button uses the supplied scope and sheetState to animate the sheet closed, then calls
 * onDismissRequest. A preview renders the sheet in its default Loading state.
 */
package com.talrotia.app.utrade.feature.home.compose.portfolio_balance

import androidx.compose.ui.unit.times
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.utrade.compose.LoadingBlock
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.trade.cash_overview.CashOverviewData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.formatComma2Dp
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet state and coroutine scope default to instances remembered in this composition. Callers
 * that must hide the sheet from outside should pass their own. Without a result argument the sheet
 * stays in the Loading state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomePortfolioCashOverviewBottomSheetDialog(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    cashOverviewApiResult: ApiResult<List<CashOverviewData>> = ApiResult.Loading,
) {
    val topRadius = 12.dp
    val shape = RoundedCornerShape(topStart = topRadius, topEnd = topRadius)
    // With dragHandle set to null there is no handle above the header. The top corners are rounded
    // by the 12dp shape.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = shape,
        containerColor = SR.colors.surface_primary.invoke(),
        contentColor = SR.colors.surface_primary.invoke(),
        dragHandle = null,
    ) {
        val horizontalPadding = 16.dp
        // The vertical padding reuses the 16dp horizontalPadding value, so the column has 16dp
        // above the header and below the cancel button.
        Column(
            modifier = Modifier
                .background(SR.colors.surface_primary.invoke())
                .fillMaxWidth()
                .padding(vertical = horizontalPadding),
        ) {
            // header
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontalPadding),
            ) {
                val textSize = 18.sp
                val lineHeight = 22.sp
                Text(
                    text = SR.strings.home_portfolio_balance_cash_balance.invoke(),
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = SR.colors.text_primary(),
                    fontSize = textSize,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                )
            }
            // body
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary(),
            )
            // When successData is null the list is empty. No rows are drawn and the LazyColumn
            // height becomes 0dp, so only the dividers and the button remain.
            val dataSafe = cashOverviewApiResult.successData ?: emptyList<CashOverviewData>()
            // Only the exact Loading value shows the loading block; every other state falls
            // through to the list.
            val loading = cashOverviewApiResult == ApiResult.Loading
            if (loading) {
                LoadingBlock()
            } else {
                // each row is 52dp tall followed by a 1dp divider
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = dataSafe.size * (52.dp + 1.dp)),
                ) {
                    // Items are read by position from dataSafe. With the fixed height above, three
                    // items give 3 × 53dp = 159dp. Changing the 52dp row height in
                    // InternalCashOverviewDataRow means changing this multiplier as well, or rows
                    // will be clipped or leave a gap.
                    items(count = dataSafe.size) { index ->
                        val item = dataSafe[index]
                        InternalCashOverviewDataRow(data = item)
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = SR.colors.border_primary(),
                        )
                    }
                }
            }
            // bottom
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_primary(),
            )
            RoundedTextButton(
                onClick = {
                    scope.launch {
                        // hide() suspends until the hide animation finishes or the coroutine is
                        // cancelled.
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // invokeOnCompletion also runs after cancellation, so this check calls
                        // onDismissRequest only if the sheet really ended up hidden.
                        if (!sheetState.isVisible) {
                            onDismissRequest.invoke()
                        }
                    }
                },
                text = SR.strings.action_cancel.invoke(),
                style = ButtonStyle.LIGHT,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = 8.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Draws one 52dp row: the currency on the left and the amount right-aligned in the remaining
 * width. Its height must stay in step with the list height set in the sheet.
 */
@Composable
internal fun InternalCashOverviewDataRow(
    modifier: Modifier = Modifier,
    data: CashOverviewData,
) {
    val horizontalPadding = 8.dp
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val fontSize = 16.sp
        val lineHeight = 20.sp
        // The currency text takes only the width it needs and is kept to one line.
        Text(
            text = data.currency,
            modifier = Modifier
                .padding(start = horizontalPadding),
            color = SR.colors.text_primary(),
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            lineHeight = lineHeight,
            maxLines = 1,
        )
        // A null amount shows "-". Otherwise the formatComma2Dp output gets a literal dollar sign
        // in front, whatever the row's currency is.
        Text(
            text = data.amount?.formatComma2Dp()?.let { "\$$it" } ?: "-",
            modifier = Modifier
                .weight(1f),
            color = SR.colors.text_primary(),
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            lineHeight = lineHeight,
            maxLines = 1,
        )
    }
}

/**
 * No cashOverviewApiResult is passed, so the preview shows only the Loading state with the header,
 * the loading block and the cancel button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview(showSystemUi = true)
private fun _P_HomePortfolioCashOverviewBottomSheetDialog() {
    UtradeTheme {
        HomePortfolioCashOverviewBottomSheetDialog(
            onDismissRequest = {},
            sheetState = rememberModalBottomSheetState(),
            scope = rememberCoroutineScope(),
        )
    }
}
