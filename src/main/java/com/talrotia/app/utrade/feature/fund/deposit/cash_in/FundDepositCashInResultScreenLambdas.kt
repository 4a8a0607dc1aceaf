/*
 * Holds a private composable lambda rendering FundDepositCashInResultScreen with a no-op back
 * callback and empty body.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.runtime.Composable

private val resultScreenLambda1: @Composable () -> Unit = {
    FundDepositCashInResultScreen(
        onBackToHomepage = {},
        bodyText = "",
    )
}
