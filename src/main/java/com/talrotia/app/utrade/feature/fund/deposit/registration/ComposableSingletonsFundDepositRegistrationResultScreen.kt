package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.runtime.Composable

/**
 * ComposableSingletons class for [FundDepositRegistrationResultScreen].
 */
public object ComposableSingletonsFundDepositRegistrationResultScreen {
    /**
     * Lambda-1 composable "lambda-1": the screen with no-op callbacks.
     */
    public val lambda1: @Composable () -> Unit = {
        FundDepositRegistrationResultScreen(
            onClickClose = { },
            onClickSecondaryCTA = { },
        )
    }
}
