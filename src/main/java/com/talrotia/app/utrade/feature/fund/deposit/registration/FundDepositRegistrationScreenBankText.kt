/*
 * Renders the authorized bank as two stacked full-width lines: the bank's display name and, below
 * it, the payee account number. Each line falls back to "--" when the bank model or the nested
 * value it needs is null. The bank model and the context are fixed at construction, and invoke
 * draws the column with the caller's modifier and text style.
 */
package com.talrotia.app.utrade.feature.fund.deposit.registration

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaInternalBankModel

internal class FundDepositRegistrationScreenBankText(
    private val authorizedBank: EddaInternalBankModel?,
    private val context: Context,
) {
    // Shows the bank name and account number; only color, size, weight and line height of the style are applied
    @Composable
    fun invoke(modifier: Modifier, textStyle: TextStyle) {
        Column(
            modifier = modifier,
        ) {
            // The name is looked up with the app locale read from the captured context on each
            // composition. A null model or a null bank field gives "--".
            Text(
                text = authorizedBank?.bank?.getDisplayName(context.getCurrentAppLocale())
                    ?: "--",
                modifier = Modifier.fillMaxWidth(),
                color = textStyle.color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                lineHeight = textStyle.lineHeight,
            )

            // The 4.dp top padding separates the account number from the name. Because textStyle
            // is not passed as style, fields such as font family or letter spacing come from the
            // ambient default text style.
            Text(
                text = authorizedBank?.clientBankAccount?.payeeBankAcc
                    ?: "--",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                color = textStyle.color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                lineHeight = textStyle.lineHeight,
            )
        }
    }
}
