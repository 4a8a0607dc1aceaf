/*
 * Shows the exchange of the order being modified as one labelled row in a lazy list, with "---" in
 * place of a null exchange.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradeOrderModifyOrderExchangeItem(private val exchange: String?) {
    @Composable
    fun LazyItemScope.Content() {
        // An empty exchange string is not replaced and is passed through unchanged. The row gets
        // 8dp of top padding.
        DataRow(
            Modifier.padding(top = 8.dp),
            SR.strings.trade_place_order_confirmation_exchange(),
            exchange ?: "---"
        )
    }
}
