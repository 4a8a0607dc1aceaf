/*
 * Keeps two reusable composable lambdas that are built once. One shows FundDepositScreen with
 * no-op callbacks and a freshly remembered navigation controller. The other shows a single deposit
 * row.
 */
package com.talrotia.app.utrade.feature.fund.deposit

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.talrotia.app.utrade.feature.fund.deposit.model.EddaRegistrationStatus
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke
import com.talrotia.app.utrade.util.painter

internal object `ComposableSingletons$FundDepositScreenKt` {
    internal val lambda1: @Composable () -> Unit = {
        FundDepositScreen(
            onBack = {},
            onClose = {},
            navController = rememberNavController(),
            isPreview = false,
        )
    }

    /**
     * The row has RECOMMEND status, the localized EDDA title and the EDDA icon from SR, and a
     * click does nothing.
     */
    internal val lambda2: @Composable () -> Unit = {
        InternalDepositRowItem(
            onClick = {},
            status = EddaRegistrationStatus.RECOMMEND,
            title = SR.strings.trade_deposit_method_edda.invoke(),
            icon = SR.images.cash_icon_edda.painter(),
        )
    }
}
