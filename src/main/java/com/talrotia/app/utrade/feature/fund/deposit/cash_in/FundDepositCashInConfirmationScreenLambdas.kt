/*
 * Holds a private composable lambda that renders the confirmation InternalScreen with no-op
 * callbacks, no bank account, HKD and amount "0.0".
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency

private val confirmationScreenLambda1: @Composable () -> Unit = {
    InternalScreen(
        onCheckAccount = {},
        onMaximize = {},
        bankAccount = null,
        currency = EddaCurrency.HKD,
        amount = "0.0",
    )
}
