/*
 * Shows the account of the order being modified as one labelled row in a lazy list, with "---" in
 * place of a null account.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradeOrderModifyOrderAccountItem(private val account: String?) {
    @Composable
    fun LazyItemScope.Content() {
        // The row gets 8dp of top padding. An empty account string is passed through as it is,
        // because only null is replaced.
        DataRow(
            Modifier.padding(top = 8.dp),
            SR.strings.trade_place_order_confirmation_account(),
            account ?: "---"
        )
    }
}
