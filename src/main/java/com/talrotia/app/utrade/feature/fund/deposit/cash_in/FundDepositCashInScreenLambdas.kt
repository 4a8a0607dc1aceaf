/*
 * Holds two private composable lambdas that render the cash-in InternalScreen with no-op
 * callbacks, a null beneficiary-number callback and an empty effective rate. Each reads the focus
 * manager from LocalFocusManager in its composition and remembers its own back-handler and
 * disclaimer states, both starting false, so they survive recomposition. The two differ only in
 * currency and loading flag.
 */
package com.talrotia.app.utrade.feature.fund.deposit.cash_in

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalFocusManager
import com.talrotia.app.utrade.feature.fund.deposit.model.EddaCurrency

/**
 * HKD variant with loading off.
 */
private val cashInScreenLambda1: @Composable () -> Unit = {
    InternalScreen(
        onExpectedTimeLinkTap = {},
        onConfirmButtonTap = {},
        onTransactionReferenceChanged = {},
        backHandler = {},
        focusManager = LocalFocusManager.current,
        onNumberBeneficiaryAccount = null,
        currentBackHandler = remember { mutableStateOf(false) },
        currency = EddaCurrency.HKD,
        effectiveRate = "",
        loading = false,
        showNumberBeneficiaryDisclaimer = remember { mutableStateOf(value = false) },
    )
}

/**
 * CNY variant with loading switched on.
 */
private val cashInScreenLambda2: @Composable () -> Unit = {
    InternalScreen(
        onExpectedTimeLinkTap = {},
        onConfirmButtonTap = {},
        onTransactionReferenceChanged = {},
        backHandler = {},
        focusManager = LocalFocusManager.current,
        onNumberBeneficiaryAccount = null,
        currentBackHandler = remember { mutableStateOf(false) },
        currency = EddaCurrency.CNY,
        effectiveRate = "",
        loading = true,
        showNumberBeneficiaryDisclaimer = remember { mutableStateOf(value = false) },
    )
}
