package com.talrotia.app.utrade.feature.fund.deposit.registration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke

/**
 * ComposableSingletons class for [FundDepositRegistrationScreen].
 */
public object ComposableSingletonsFundDepositRegistrationScreen {
    /**
     * Lambda-1 composable "lambda-1": the help icon.
     */
    public val lambda1: @Composable () -> Unit = {
        DefaultIcon(
            icon = SR.images.cash_icon_help.imageVector(),
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Lambda-2 composable "lambda-2": the screen with no-op callbacks.
     */
    public val lambda2: @Composable () -> Unit = {
        FundDepositRegistrationScreen(
            defaultHeader = { },
            defaultFooter = { },
            onClickSubmit = { },
        )
    }

    /**
     * Lambda-3 composable "lambda-3": empty content.
     */
    public val lambda3: @Composable () -> Unit = {
    }

    /**
     * Lambda-4 composable "lambda-4": a sample account number spinner.
     */
    public val lambda4: @Composable () -> Unit = {
        InternalSpinnerItem(
            onClick = { },
            label = SR.strings.trade_deposit_edda_register_field_accountNumber(),
            errorField = lambda3,
        )
    }
}
