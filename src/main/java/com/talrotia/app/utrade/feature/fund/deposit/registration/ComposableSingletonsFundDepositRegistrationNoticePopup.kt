package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.runtime.Composable

/**
 * ComposableSingletons class for [FundDepositRegistrationNoticePopup].
 */
public object ComposableSingletonsFundDepositRegistrationNoticePopup {
    /**
     * Lambda-1 composable "lambda-1": the popup content with a no-op close callback.
     */
    public val lambda1: @Composable () -> Unit = {
        InternalContent(
            onClickClose = { },
        )
    }
}
