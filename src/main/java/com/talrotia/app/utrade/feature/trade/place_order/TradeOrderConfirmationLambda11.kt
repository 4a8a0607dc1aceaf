package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Divider item between rows of the order confirmation list.
 */
internal val tradeOrderConfirmationLambda11: @Composable LazyItemScope.() -> Unit =
    {
        HorizontalDivider(
            thickness = 1.dp,
            color = SR.colors.border_primary.invoke(),
        )
    }
