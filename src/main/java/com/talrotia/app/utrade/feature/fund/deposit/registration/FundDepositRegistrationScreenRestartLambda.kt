/*
 * Stores every argument of one registration screen call so that the screen can later be composed
 * again with the same inputs. An instance is itself a function of Composer and Int. Calling it
 * forwards all stored values, then the composer and the flags it receives, to
 * restartFundDepositRegistrationScreen. The changed, changed1, changed2 and defaults integers are
 * kept from the original call and passed back as they are. Only changedFlags comes fresh from
 * whoever invokes it.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaIdentityType
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaInternalBankModel

/**
 * Recompose callback: replays the screen call with the captured arguments and the
 * composer and change flags it is invoked with.
 */
class FundDepositRegistrationScreenRestartLambda(
    val modifier: Modifier,
    val onBackClicked: () -> Unit,
    val onRefreshClicked: () -> Unit,
    val onSecondarySelectionSelected: (EddaSecondarySelectionRequest) -> Unit,
    val onBankSelected: (EddaInternalBankModel) -> Unit,
    val onCurrencySelected: (EddaCurrency) -> Unit,
    val onIdentitySelected: (EddaIdentityType) -> Unit,
    val onCounterpartyClientIdChange: (String) -> Unit,
    val onRegTokenChange: (String) -> Unit,
    val context: Context,
    val fm: FocusManager,
    val secondaryBankSelectionButtonLabel: String,
    val secondaryBankSelectionPlaceholderText: String,
    val secondaryBankSelectionRequest: MutableState<EddaSecondarySelectionRequest?>,
    val authorizedBank: EddaInternalBankModel?,
    val bankSelectionRequest: MutableState<EddaBankSelectionRequestModel?>,
    val selectedIdentityType: EddaIdentityType?,
    val identityOcrStepText: String,
    val currencyStepText: String,
    val authorizedBankStepText: String,
    val secondarySelectionButtonLabel: String,
    val currencySelection: MutableState<EddaCurrency?>,
    val selectedCurrency: EddaCurrency?,
    val enabled: Boolean,
    val enabledSelections: Set<EddaSecondarySelectionRequest>,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The argument order must match restartFundDepositRegistrationScreen exactly. Several
     * neighbouring parameters share a type: the two no-argument callbacks, the two String
     * callbacks, the runs of String labels and the Int values. Swapping any of them would still
     * compile but would feed wrong values to the screen.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The MutableState holders are forwarded as the same objects, so the restarted screen
        // reads their current contents. Plain values such as authorizedBank, selectedCurrency and
        // enabled stay as they were when this instance was built.
        restartFundDepositRegistrationScreen(
            modifier,
            onBackClicked,
            onRefreshClicked,
            onSecondarySelectionSelected,
            onBankSelected,
            onCurrencySelected,
            onIdentitySelected,
            onCounterpartyClientIdChange,
            onRegTokenChange,
            context,
            fm,
            secondaryBankSelectionButtonLabel,
            secondaryBankSelectionPlaceholderText,
            secondaryBankSelectionRequest,
            authorizedBank,
            bankSelectionRequest,
            selectedIdentityType,
            identityOcrStepText,
            currencyStepText,
            authorizedBankStepText,
            secondarySelectionButtonLabel,
            currencySelection,
            selectedCurrency,
            enabled,
            enabledSelections,
            changed,
            changed1,
            changed2,
            defaults,
            composer,
            changedFlags
        )
    }
}
