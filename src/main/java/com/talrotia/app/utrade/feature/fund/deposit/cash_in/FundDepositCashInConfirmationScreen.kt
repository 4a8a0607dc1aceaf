/*
 * Renders the cash-in confirmation step for an EDDA deposit. The public composable collects the
 * selected authorized bank, currency, amount and two dialog flags from FundDepositCashInViewModel
 * as lifecycle-aware state. It layers a loading dialog or a session-expired dialog over the
 * content when those flags are set, and passes plain values to the stateless InternalScreen.
 * Confirm calls viewModel.performCashIn with the current Context, and the screen moves on only
 * when that call invokes onSuccess, which forwards to onNextClick. Back calls onBackClick
 * directly. The preview drives InternalScreen with no bank data so the "-" placeholders appear.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.parseEDDAAmount
import com.talrotia.app.utrade.shared.api.model.edda.AuthorizedBankData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Stateful entry point that binds the view model to the layout. Each collected flow triggers a
 * recomposition of this function when it emits, and InternalScreen then receives the fresh values.
 */
@Composable
fun FundDepositCashInConfirmationScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: FundDepositCashInViewModel
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // flags and selections are read again when the screen returns to the foreground.
    val isShowLoading = viewModel.isShowLoadingDialog.collectAsStateWithLifecycle().value
    val isShowSessionExpiredDialog =
        viewModel.isShowSessionExpiredDialog.collectAsStateWithLifecycle().value

    val selectedBank = viewModel.selectedAuthorizedBank.collectAsStateWithLifecycle().value
    val selectedCurrency = viewModel.selectedCurrency.collectAsStateWithLifecycle().value
    val selectedAmount = viewModel.amount.collectAsStateWithLifecycle().value

    // The dialogs are emitted alongside InternalScreen, not in place of it, so the confirmation
    // content stays composed underneath while a dialog is open.
    if (isShowLoading) {
        LoadingDialog()
    }

    if (isShowSessionExpiredDialog) {
        // On dismissal, onSessionExpired runs first and only then is the flag cleared in the view
        // model. Without the clear, the dialog would show again on the next recomposition.
        SessionExpiredDialog(onDismissRequest = {
            onSessionExpired()
            viewModel.dismissSessionExpiredDialog()
        })
    }

    // A null result from parseEDDAAmount is shown as "-" rather than an empty field. The confirm
    // lambda captures the Context read during composition, and onNextClick runs only if
    // performCashIn calls its onSuccess, so a failed cash-in leaves the user on this screen.
    InternalScreen(
        modifier = modifier.padding(top = 8.dp),
        onBackClick = onBackClick,
        onConfirmClick = { viewModel.performCashIn(context = context, onSuccess = { onNextClick() }) },
        data = selectedBank,
        currency = selectedCurrency,
        amount = selectedAmount.parseEDDAAmount(false) ?: "-"
    )
}

/**
 * Preview in light and dark themes, with null bank data and HKD, so the bank rows fall back to "-"
 * and the currency label comes from the HKD string resource.
 */
@PreviewLightDark
@Composable
private fun _P_FundDepositCashInConfirmationScreen() {
    UtradeTheme {
        InternalScreen(
            modifier = Modifier.fillMaxSize(),
            onBackClick = { },
            onConfirmClick = { },
            data = null,
            currency = EddaCurrency.HKD,
            amount = "-"
        )
    }
}

/**
 * Pure layout with no view model access: every value arrives as a parameter, which is what lets
 * the preview render it with fixed inputs.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onConfirmClick: () -> Unit,
    data: AuthorizedBankData?,
    currency: EddaCurrency,
    amount: String
) {
    val context = LocalContext.current
    // The app locale is looked up from the Context on each composition and passed to
    // getDisplayName, so the bank name follows the in-app language.
    val language = getCurrentAppLocale(context)
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary())
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this scrollable column all the height left in the outer column, which
        // keeps the button row below it pinned to the bottom edge even when the details are long.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = SR.strings.trade_deposit_edda_title(),
                modifier = Modifier,
                color = SR.colors.text_primary(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )

            // The details block sits below the title with 16dp top spacing and fills the remaining
            // width of the scrolling column.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(SR.colors.surface_primary())
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = SR.strings.trade_deposit_edda_field_bankAccount(),
                    modifier = Modifier,
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )

                // When data is null, both this bank-name line and the account-number line below
                // show "-", matching the placeholder used for an unparsable amount.
                Text(
                    text = data?.getDisplayName(language) ?: "-",
                    color = SR.colors.text_secondary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                )

                Text(
                    text = data?.payeeBankAcc ?: "-",
                    color = SR.colors.text_secondary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                )

                // Amount label
                Text(
                    text = SR.strings.trade_deposit_edda_field_amount(),
                    color = SR.colors.text_primary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    modifier = Modifier
                        .padding(top = 16.dp)
                )

                // Amount with baseline alignment
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Currency with stringResource
                    Text(
                        text = stringResource(currency.stringRes),
                        color = SR.colors.text_secondary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                        modifier = Modifier.alignByBaseline()
                    )

                    // Amount aligned with currency baseline
                    Text(
                        text = amount,
                        color = SR.colors.text_secondary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .alignByBaseline()
                            .padding(start = 4.dp)
                            .weight(1f),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }

        // Sits outside the weighted scroll area, so Back and Confirm stay visible whatever the
        // content height. Both buttons have the same 0.35 weight, so they split the row width
        // equally around the 16dp spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RoundedTextButton(
                onClick = onBackClick,
                text = SR.strings.trade_edda_back(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(0.35f),
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Confirm uses the RED style to set it apart from the DARK Back button. Each press
            // calls onConfirmClick, which in the public screen calls performCashIn again.
            RoundedTextButton(
                onClick = onConfirmClick,
                text = SR.strings.trade_edda_confirm(),
                style = ButtonStyle.RED,
                modifier = Modifier.weight(0.35f),
                maxLines = 1
            )
        }
    }
}
