package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * ComposableSingletons class for [FundDepositRegistrationConfirmationScreen].
 */
public object ComposableSingletonsFundDepositRegistrationConfirmationScreen {
    /**
     * Lambda-1 composable "lambda-1": the screen with no-op callbacks.
     */
    public val lambda1: @Composable () -> Unit = {
        FundDepositRegistrationConfirmationScreen(
            defaultHeader = { },
            defaultFooter = { },
            onClickSubmit = { },
        )
    }

    /**
     * Lambda-2 composable "lambda-2": a sample account number row.
     */
    public val lambda2: @Composable () -> Unit = {
        InternalRowItem(
            label = SR.strings.trade_deposit_edda_register_field_accountNumber(),
            value = "X123456(7)",
        )
    }

    /**
     * Lambda-3 composable "lambda-3": a sample account number row with a second value.
     */
    public val lambda3: @Composable () -> Unit = {
        InternalRowItem(
            label = SR.strings.trade_deposit_edda_register_field_accountNumber(),
            value = "X123456(7)",
            subValue = "12345",
        )
    }
}
