/*
 * Shows a confirmation step for a deposit registration before it is submitted. The public screen
 * collects the view model's state flows and turns the identity type and number into display
 * strings. It then hands plain values to a stateless private layout, which builds each field from
 * InternalRowItem. Loading and session-expired dialogs are driven by view model flags. Confirm
 * calls performRegistration with onNextClick as its completion callback, so leaving the screen
 * forward depends on the view model invoking that callback.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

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
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.compose.button.RoundedTextButton
import com.talrotia.app.utrade.compose.dialog.LoadingDialog
import com.talrotia.app.utrade.compose.dialog.SessionExpiredDialog
import com.talrotia.app.utrade.compose.style.ButtonStyle
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaInternalBankModel
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * The default hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so any
 * composable sharing that owner reads and writes the same registration state.
 */
@Composable
fun FundDepositRegistrationConfirmationScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onSessionExpired: () -> Unit,
    model: FundDepositRegistrationViewModel = hiltViewModel(),
) {
    // Read during composition because performRegistration needs a Context, and onConfirmClick runs
    // later in a click handler where composition locals cannot be read.
    val context = LocalContext.current
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses below the
    // STARTED state and any new value recomposes this function.
    val isShowLoadingDialog by model.isShowLoadingDialog.collectAsStateWithLifecycle()
    val isShowSessionExpiredDialog by model.isShowSessionExpiredDialog.collectAsStateWithLifecycle()
    val clientName by model.clientName.collectAsStateWithLifecycle()
    val clientAccountNumber by model.clientAccountNumber.collectAsStateWithLifecycle()
    val selectedAuthorizedBank by model.selectedAuthorizedBank.collectAsStateWithLifecycle()
    val selectedIdentityType by model.selectedIdentityType.collectAsStateWithLifecycle()
    val inputIdentityNumberHKIDStart by model.inputIdentityNumberHKIDStart.collectAsStateWithLifecycle()
    val inputIdentityNumberHKIDCenter by model.inputIdentityNumberHKIDCenter.collectAsStateWithLifecycle()
    val inputIdentityNumberHKIDEnd by model.inputIdentityNumberHKIDEnd.collectAsStateWithLifecycle()
    val inputIdentityNumberOther by model.inputIdentityNumberOther.collectAsStateWithLifecycle()
    val selectedCurrency by model.selectedCurrency.collectAsStateWithLifecycle()

    // Both dialogs draw over the screen whenever their flags are true, and they can show at the
    // same time.
    if (isShowLoadingDialog) LoadingDialog()
    // Navigation runs before the flag is cleared. Clearing the flag stops the dialog from being
    // composed again on the next recomposition.
    if (isShowSessionExpiredDialog) SessionExpiredDialog {
        onSessionExpired()
        model.dismissSessionExpiredDialog()
    }
    // Built once per composition and passed down as the layout's next action, so the layout itself
    // never touches the view model.
    val onConfirmClick: () -> Unit = {
        model.performRegistration(context) {
            onNextClick()
        }
    }
    InternalScreen(
        modifier = modifier.padding(top = 8.dp),
        onBackClick = onBackClick,
        onNextClick = onConfirmClick,
        clientName = clientName,
        clientAccountNumber = clientAccountNumber,
        model = selectedAuthorizedBank,
        identityType = when (selectedIdentityType) {
            // Default means no identity type was chosen, so the "--" placeholder matches the one
            // the bank row uses for a missing bank.
            EddaIdentityType.Default -> "--"
            else -> stringResource(selectedIdentityType.stringRes)
        },
        identityNumber = when (selectedIdentityType) {
            // The identity number falls back to "--" as well, even if some input fields already
            // hold text.
            EddaIdentityType.Default -> "--"
            // The three ID parts are joined with the last part in brackets, so "A", "123456" and
            // "7" give "A123456(7)". The leading "" makes the whole expression string
            // concatenation.
            EddaIdentityType.HongKongIdentityCard -> "" + inputIdentityNumberHKIDStart + inputIdentityNumberHKIDCenter + "(" + inputIdentityNumberHKIDEnd + ")"
            else -> inputIdentityNumberOther
        },
        currency = selectedCurrency
    )
}

/**
 * Takes only resolved values plus an optional bank model, so the layout has no dependency on the
 * view model or its flows.
 */
@Composable
private fun InternalScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    clientName: String,
    clientAccountNumber: String,
    model: EddaInternalBankModel?,
    identityType: String,
    identityNumber: String,
    currency: EddaCurrency,
) {
    // The outer column fills the screen: the scrolling content takes the leftover height and the
    // button row stays fixed at the bottom.
    Column(
        modifier = modifier
            .background(SR.colors.surface_primary.invoke())
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Needed only to look up the app locale for the bank's display name.
        val context = LocalContext.current
        // weight(1f) gives this column a bounded height, which verticalScroll needs in order to
        // scroll instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = SR.strings.trade_deposit_edda_register_confirm_title.invoke(),
                color = SR.colors.text_primary.invoke(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                maxLines = 1,
            )
            // Unlike the other fields, the name is laid out as label and value on one line.
            // weight(1f) lets the value take the remaining width, and it is cut to one line.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = SR.strings.trade_deposit_edda_register_field_name.invoke(),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    maxLines = 1,
                )
                Text(
                    text = clientName,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    color = SR.colors.text_primary.invoke(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    maxLines = 1,
                )
            }
            InternalRowItem(
                modifier = Modifier.padding(top = 16.dp),
                label = SR.strings.trade_deposit_edda_register_field_accountNumber.invoke(),
                value = clientAccountNumber
            )
            // When the bank model or its bank is null, the value shows "--". When the payee
            // account is null, the second line is omitted entirely.
            InternalRowItem(
                modifier = Modifier.padding(top = 16.dp),
                label = SR.strings.trade_deposit_edda_register_field_bankAccount.invoke(),
                value = model?.bank?.getDisplayName(getCurrentAppLocale(context)) ?: "--",
                subValue = model?.clientBankAccount?.payeeBankAcc,
            )
            InternalRowItem(
                modifier = Modifier.padding(top = 16.dp),
                label = SR.strings.trade_deposit_edda_register_field_identityType.invoke(),
                value = identityType
            )
            InternalRowItem(
                modifier = Modifier.padding(top = 16.dp),
                label = SR.strings.trade_deposit_edda_register_field_identityNumber.invoke(),
                value = identityNumber
            )
            // The currency label comes from the enum's own string resource, so every EddaCurrency
            // value must carry a valid stringRes.
            InternalRowItem(
                modifier = Modifier.padding(top = 16.dp),
                label = SR.strings.trade_deposit_edda_register_field_currency.invoke(),
                value = stringResource(currency.stringRes),
            )
        }
        // This row adds its own 16dp horizontal padding inside the parent's 16dp, so the buttons
        // sit 32dp from the screen edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two buttons have equal weights, so after the fixed 16dp spacer each takes half
            // of the remaining width, even though the weights add up to only 0.7.
            RoundedTextButton(
                onClick = onBackClick,
                text = SR.strings.trade_edda_back.invoke(),
                style = ButtonStyle.DARK,
                modifier = Modifier.weight(0.35f),
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(16.dp))
            RoundedTextButton(
                onClick = onNextClick,
                text = SR.strings.trade_edda_confirm.invoke(),
                style = ButtonStyle.RED,
                modifier = Modifier.weight(0.35f),
                maxLines = 1
            )
        }
    }

}

/**
 * Shared row layout with a bold label over a secondary-colored value. Every line is limited to one
 * line of text, so long values are cut off rather than wrapped.
 */
@Composable
internal fun InternalRowItem(
    modifier: Modifier = Modifier, label: String, value: String, subValue: String? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = SR.colors.text_primary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
        )
        Text(
            text = value,
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            color = SR.colors.text_secondary.invoke(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 1,
        )
        // A third line is added only when subValue is non-null. An empty string still produces an
        // empty line with top padding.
        subValue?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                color = SR.colors.text_secondary.invoke(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                maxLines = 1,
            )
        }
    }
}

/**
 * Preview of the full screen, using the default view model argument and no-op callbacks.
 */
@Preview
@Composable
private fun _P_FundDepositRegistrationConfirmationScreen() {
    UtradeTheme {
        FundDepositRegistrationConfirmationScreen(
            onBackClick = {},
            onNextClick = {},
            onSessionExpired = {},
        )
    }
}

/**
 * Preview of a row without a sub value, showing the two-line form.
 */
@Preview
@Composable
private fun _P_InternalRowItem() {
    UtradeTheme {
        InternalRowItem(
            label = "Name",
            value = "--"
        )
    }
}

/**
 * Preview of a row with a sub value, showing the three-line form that the bank account field uses.
 */
@Preview
@Composable
private fun _P_InternalRowItem2() {
    UtradeTheme {
        InternalRowItem(
            label = "Name",
            value = "--",
            subValue = "--"
        )
    }
}
