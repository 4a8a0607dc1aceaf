/*
 * Shows a scrollable, centred confirmation screen after a registration succeeds: a tick icon, a
 * title, three lines of explanatory text and two buttons. The screen holds no state of its own.
 * The caller supplies both click callbacks, so every navigation decision is made outside this
 * code. A preview renders it inside the app theme.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Both callbacks go straight to the buttons' onClick, so each runs once per tap with no checks in
 * between. The modifier parameter is applied only to the outer Column.
 */
@Composable
fun FundDepositRegistrationResultScreen(
    modifier: Modifier = Modifier,
    onNavigateToOtherDepositMethod: () -> Unit,
    onDone: () -> Unit,
) {
    // verticalScroll comes after fillMaxSize. The column therefore keeps the screen's size while
    // its content can still scroll when it is taller, for example on a short screen or with a
    // large font scale.
    Column(
        modifier =
            modifier
                .background(SR.colors.surface_primary.invoke())
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth(0.2f) with aspectRatio(1f) gives a square icon one fifth of the available
        // width, such as 72dp on a 360dp-wide screen. Color.Unspecified leaves the image's own
        // colours untinted.
        DefaultIcon(
            modifier =
                Modifier.padding(top = 24.dp).fillMaxWidth(0.2f).aspectRatio(1f),
            imageVector = SR.images.cash_icon_tick.imageVector(),
            tint = Color.Unspecified,
        )
        // maxLines = 1 cuts off a long title instead of wrapping it onto a second line.
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = SR.strings.trade_deposit_edda_register_success_title(),
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            maxLines = 1,
        )
        Text(
            modifier = Modifier.padding(top = 36.dp),
            text = SR.strings.trade_deposit_edda_register_success_time_title(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            maxLines = 1,
        )
        // This text has no maxLines, unlike the other texts, so it may wrap over several lines.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = SR.strings.trade_deposit_edda_register_success_other_title(),
            color = SR.colors.text_primary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        // Both buttons take 40% of the width, such as 144dp on a 360dp screen. This one has 24dp
        // above it, while the next has only 8dp, so the two sit together as a pair.
        RoundedTextButton(
            text = SR.strings.trade_deposit_edda_register_success_other_button(),
            style = ButtonStyle.DARK,
            modifier =
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(0.4f),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            onClick = onNavigateToOtherDepositMethod,
        )
        RoundedTextButton(
            text = SR.strings.trade_edda_done(),
            style = ButtonStyle.RED,
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(0.4f),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            onClick = onDone,
        )
        // This remark uses the secondary text colour and stays on one line.
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = SR.strings.trade_deposit_edda_register_success_time_remark(),
            color = SR.colors.text_secondary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            maxLines = 1,
        )
    }
}

/**
 * The empty lambdas make both buttons do nothing in the preview.
 */
@Preview
@Composable
private fun _P_FundDepositRegistrationResultScreen() {
    UtradeTheme {
        FundDepositRegistrationResultScreen(
            onNavigateToOtherDepositMethod = {},
            onDone = {},
        )
    }
}
