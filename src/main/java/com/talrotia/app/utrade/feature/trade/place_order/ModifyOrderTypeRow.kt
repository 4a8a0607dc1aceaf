/*
 * Displays the order type as a localized title, choosing the order-type enum that matches the
 * exchange and resolving its string resource.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun ModifyOrderTypeRow(exchange: String?, orderType: String) {
    // "A", "SHA" and "SZA" share the A-share codes, while "US" and "HKEX" use their own; an
    // unknown or null exchange, a code fromCode maps to null, or a null titleRes all show "---".
    DataRow(
        modifier = Modifier.padding(top = 8.dp),
        label = SR.strings.trade_place_order_confirmation_order_type(),
        value = when (exchange) {
            "A", "SHA", "SZA" -> TradeAOrderType.fromCode(orderType)
            "US" -> TradeUsOrderType.fromCode(orderType)
            "HKEX" -> TradeHkOrderType.fromCode(orderType)
            else -> null
        }?.titleRes?.let { stringResource(it) } ?: "---",
    )
}
