/*
 * Shows the order's valid-until value as one labelled row in a lazy list item, 8dp below the row
 * above it.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradeOrderModifyOrderValidUntilItem(private val validUntil: String?) {
    @Composable
    fun LazyItemScope.Content() {
        // Both a null and an empty validUntil become "---". This matches the condition row,
        // whereas the account, exchange and reference rows replace only null.
        DataRow(
            Modifier.padding(top = 8.dp),
            SR.strings.trade_place_order_confirmation_valid_until(),
            validUntil?.takeIf { it.isNotEmpty() } ?: "---"
        )
    }
}
