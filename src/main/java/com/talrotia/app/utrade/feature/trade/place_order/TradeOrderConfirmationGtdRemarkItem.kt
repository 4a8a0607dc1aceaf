package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Reminder item with the GTD remark of the order confirmation.
 */
internal val tradeOrderConfirmationGtdRemarkItem: @Composable LazyItemScope.() -> Unit =
    {
        ReminderColumn(
            title = SR.strings.trade_place_order_confirmation_remark_gtd_title.invoke(),
            text = SR.strings.trade_place_order_confirmation_remark_gtd_message.invoke(),
        )
    }
