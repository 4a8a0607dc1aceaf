/*
 * Shows the confirmation page after an eDDA cash-in deposit: a tick icon, a success title, a
 * four-row label/value summary and a Done button, all in one scrollable column. The bank account,
 * currency and amount come from three flows on FundDepositCashInViewModel, while the account
 * number and the Done action are passed in by the caller. The screen only reads this state and
 * never changes it. Two private helpers give labels and values their text styles, and a preview
 * wrapper renders the screen inside the app theme.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.fund.parseEDDAAmount
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * Recomposes whenever one of the three collected flows emits. The only way out of the screen is
 * the onDone callback, which the Done button invokes.
 */
@Composable
fun FundDepositCashInResultScreen(
    modifier: Modifier = Modifier,
    onDone: () -> Unit,
    accountId: String,
    model: FundDepositCashInViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The bank
    // can be null, and the summary shows "-" in that case.
    val selectedAuthorizedBank by model.selectedAuthorizedBank.collectAsStateWithLifecycle()
    val selectedCurrency by model.selectedCurrency.collectAsStateWithLifecycle()
    val amount by model.amount.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth(0.2f) together with aspectRatio(1f) makes a square that is a fifth of the
        // available width. For example, a 360dp screen minus 32dp of padding gives about a 65.6dp
        // icon. Color.Unspecified keeps the icon's own colours.
        DefaultIcon(
            imageVector = SR.images.cash_icon_tick.imageVector(),
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(0.2f)
                .aspectRatio(1f),
            tint = Color.Unspecified,
        )
        // maxLines = 1 cuts off a title that is too long instead of wrapping it.
        Text(
            text = SR.strings.trade_deposit_edda_success_title(),
            modifier = Modifier.padding(top = 16.dp),
            color = SR.colors.text_primary(),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        ConstraintLayout(modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()) {
            // Eight references make four label/value rows, in the order bank account, account
            // number, amount and deposit method.
            val (titleBankAcc, valueBankAcc, titleAccNo, valueAccNo, titleAmt, valueAmt, titleMethod, valueDepositMethod) = createRefs()
            // The barrier sits at the end of the widest label, so every value starts at the same x
            // position. For example, labels 90dp and 120dp wide put all values at 128dp, because
            // of the 8dp margin.
            val endBarrier = createEndBarrier(titleBankAcc, titleAccNo, titleAmt, titleMethod)
            // Each label links its top and bottom to its value and is centred on it vertically.
            // The values alone set the row positions, and each value's top links to the previous
            // value's bottom with 8dp between them.
            InternalTitle(Modifier.constrainAs(titleBankAcc) {
                start.linkTo(parent.start)
                top.linkTo(valueBankAcc.top)
                bottom.linkTo(valueBankAcc.bottom)
            }, SR.strings.trade_deposit_edda_field_bankAccount())
            InternalValue(Modifier.constrainAs(valueBankAcc) {
                // fillToConstraints stretches the value from the barrier to the parent's end, so a
                // long single-line value is cut off at the edge instead of pushing past it.
                width = Dimension.fillToConstraints
                start.linkTo(endBarrier, margin = 8.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }, selectedAuthorizedBank?.payeeBankAcc ?: "-")
            InternalTitle(Modifier.constrainAs(titleAccNo) {
                start.linkTo(parent.start)
                top.linkTo(valueAccNo.top)
                bottom.linkTo(valueAccNo.bottom)
            }, SR.strings.trade_deposit_edda_success_field_accountNo())
            InternalValue(Modifier.constrainAs(valueAccNo) {
                width = Dimension.fillToConstraints
                start.linkTo(endBarrier, margin = 8.dp)
                top.linkTo(valueBankAcc.bottom, margin = 8.dp)
                end.linkTo(parent.end)
            }, accountId)
            InternalTitle(Modifier.constrainAs(titleAmt) {
                start.linkTo(parent.start)
                top.linkTo(valueAmt.top)
                bottom.linkTo(valueAmt.bottom)
            }, SR.strings.trade_deposit_edda_field_amount())
            InternalValue(Modifier.constrainAs(valueAmt) {
                width = Dimension.fillToConstraints
                start.linkTo(endBarrier, margin = 8.dp)
                top.linkTo(valueAccNo.bottom, margin = 8.dp)
                end.linkTo(parent.end)
            }, "${stringResource(selectedCurrency.stringRes)} ${amount.parseEDDAAmount(false) ?: "-"}")
            InternalTitle(Modifier.constrainAs(titleMethod) {
                start.linkTo(parent.start)
                top.linkTo(valueDepositMethod.top)
                bottom.linkTo(valueDepositMethod.bottom)
            }, SR.strings.trade_deposit_method_title())
            // The deposit method is a fixed string and does not depend on view model state.
            InternalValue(Modifier.constrainAs(valueDepositMethod) {
                width = Dimension.fillToConstraints
                start.linkTo(endBarrier, margin = 8.dp)
                top.linkTo(valueAmt.bottom, margin = 8.dp)
                end.linkTo(parent.end)
            }, SR.strings.trade_transaction_history_deposit_method_edda())
        }

        // The button takes 40% of the column width and forwards clicks straight to onDone.
        RoundedTextButton(
            onClick = onDone,
            text = SR.strings.trade_edda_done(),
            style = ButtonStyle.RED,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(0.4f),
            fontSize = 16.sp,
            cornerShape = RoundedCornerShape(20.dp),
        )
    }
}

@Composable
private fun InternalTitle(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = SR.colors.text_primary(),
        fontSize = 14.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        maxLines = 1,
    )
}

@Composable
private fun InternalValue(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = SR.colors.text_primary(),
        fontSize = 18.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
        maxLines = 1,
    )
}

/**
 * Renders the screen with a sample account id and a Done action that does nothing. The view model
 * comes from the default hiltViewModel() parameter.
 */
@Composable
private fun _P_FundDepositCashInConfirmationScreen() {
    UtradeTheme {
        FundDepositCashInResultScreen(
            onDone = {},
            accountId = "9980-5511",
        )
    }
}
