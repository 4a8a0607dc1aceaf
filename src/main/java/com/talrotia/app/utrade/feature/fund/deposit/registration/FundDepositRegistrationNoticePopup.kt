/*
 * Shows a bottom-sheet notice with a title, body text and a red confirm button, all text and
 * colours taken from SR. The public composable wraps InternalContent in CustomBottomSheetDialog
 * and passes it the same sheet state and coroutine scope it uses. This lets the confirm click
 * animate that exact sheet closed before reporting dismissal. onDismissRequest also goes to the
 * dialog itself for its own dismiss path.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

import com.talrotia.app.utrade.compose.bottom_sheet_dialog.CustomBottomSheetDialog
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * State and scope default to remembered instances, but a caller may pass its own to control or
 * observe the sheet from outside.
 */
@Composable
fun FundDepositRegistrationNoticePopup(
    onDismissRequest: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    CustomBottomSheetDialog(
        onDismissRequest = onDismissRequest,
        state = state,
        scope = scope
    ) {
        InternalContent(
            modifier = Modifier,
            onClick = {
                // Hide the sheet first, then dismiss once it is no longer visible
                scope.launch { state.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs when the hide job is cancelled, so the
                    // visibility check keeps dismissal from being reported while the sheet still
                    // shows.
                    if (!state.isVisible) onDismissRequest()
                }
            }
        )
    }
}

/**
 * Takes no sheet state, so it only forwards onClick to the button and leaves closing the sheet to
 * the caller.
 */
@Composable
internal fun InternalContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
            text = SR.strings.trade_deposit_edda_register_notice_title(),
            color = SR.colors.text_primary(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = SR.strings.trade_deposit_edda_register_notice_content(),
            color = SR.colors.text_primary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 18.sp
        )
        // fillMaxWidth(0.6f) makes the button 60% of the column's width after its 16dp side
        // padding; the column's horizontal alignment centres it.
        RoundedTextButton(
            modifier = Modifier
                .padding(top = 36.dp)
                .fillMaxWidth(0.6f),
            text = SR.strings.trade_deposit_edda_register_notice_confirm(),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            style = ButtonStyle.RED,
            onClick = onClick,
        )
    }
}

/**
 * Uses a no-op dismiss callback, so pressing confirm in the preview hides the sheet without any
 * further effect.
 */
@Preview(showBackground = true)
@Composable
private fun _P_FundDepositRegistrationNoticePopup() {
    UtradeTheme {
        FundDepositRegistrationNoticePopup(
            onDismissRequest = {}
        )
    }
}
