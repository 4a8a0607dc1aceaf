/*
 * Shows the expected arrival time for a cash-in deposit as a bottom sheet. The sheet has a bold
 * title, a bordered two-row table (a header row on a highlighted background above a value row) and
 * a block of footnotes. The public composable wraps the private InternalContent in
 * CustomBottomSheetDialog with a close button and forwards dismissal through onDismissRequest. The
 * preview renders InternalContent on its own inside UtradeTheme. The sheet state and coroutine
 * scope default to remembered instances, so a caller can pass its own to drive the sheet from
 * outside.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope

/**
 * The composable is marked with the experimental marker itself rather than opted in, so every
 * caller must also opt in to ExperimentalMaterial3Api. The default state sets
 * skipPartiallyExpanded to false, so the sheet may rest half expanded.
 */
@ExperimentalMaterial3Api
@Composable
fun FundDepositCashInExpectedTimePopup(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // The state and scope are passed straight through. The only action button supplied is the
    // negative one, labelled with the shared close string.
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        state = state,
        scope = scope,
        buttonTextNegative = SR.strings.popup_menu_default_button_close(),
    ) {
        // The body lives in its own function so the preview below can render it without the sheet
        // around it.
        InternalContent()
    }
}

@Composable
private fun InternalContent(
    modifier: Modifier = Modifier,
) {
    // The padding leaves 0dp at the top, so the title starts at the top edge of the content, with
    // 16dp on the other sides.
    Column(
        modifier = modifier
            .background(color = SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(16.dp, 0.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This Text has no fillMaxWidth, so the parent's CenterHorizontally centres the whole
        // block. TextAlign.Start only aligns lines within the text's own width.
        Text(
            modifier = Modifier
                .padding(8.dp, 4.dp, 0.dp, 4.dp),
            text = SR.strings.trade_deposit_edda_receiveTime_title(),
            color = SR.colors.text_primary(),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Start,
        )
        // The border goes on this column. The full-width Boxes inside stretch it to the parent's
        // width, so the border frames a full-width table.
        Column(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = SR.colors.border_tertiary(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = SR.colors.trade_edda_picker_background_selected(),
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Color.Unspecified and a null fontFamily let the colour and font fall back to the
                // surrounding text style. maxLines = 1 keeps each cell a single line on narrow
                // screens instead of wrapping.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(10.dp),
                    text = "預計到賬時間",
                    color = Color.Unspecified,
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = null,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
            // The divider uses the same colour and thickness as the border, so the header and
            // value rows read as one grid.
            HorizontalDivider(
                thickness = 1.dp,
                color = SR.colors.border_tertiary(),
            )
            Box(
                modifier = Modifier
                    .background(
                        color = SR.colors.surface_primary(),
                    )
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The trailing asterisk in this value ties it to the "*" heading of the notes
                // below.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .padding(10.dp),
                    text = "提交指示後15分鐘內*",
                    color = Color.Unspecified,
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = null,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
        // The notes sit 16dp under the table and are 4dp apart. They set no maxLines, so long
        // notes wrap.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "*備註:",
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = null,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
            )
            Text(
                text = "(1) 視乎授權銀行的處理時間",
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = null,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
            )
            Text(
                text = "(2) 於工作天下午5:00後存入的資金將在下一個工作天的報表中顯示",
                color = SR.colors.text_secondary(),
                fontSize = 11.sp,
                lineHeight = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = null,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
            )
        }
    }
}

@BottomSheetPreviews
@Suppress("ktlint:standard:function-naming")
@Composable
private fun _P_FundDepositCashInExpectedTimePopup() {
    // Only the inner content is previewed, so the sheet frame and close button do not appear here.
    UtradeTheme {
        InternalContent()
    }
}
