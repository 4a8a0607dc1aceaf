/*
 * Shows the order's reference number as one labelled row in a lazy list, with "---" when it is
 * null.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class TradeOrderModifyOrderRefNumberItem(private val refNumber: String?) {
    @Composable
    fun LazyItemScope.Content() {
        // The label comes from trade_modify_order_ref_number, not from the place-order
        // confirmation labels the sibling rows use. Empty strings pass through.
        DataRow(
            Modifier.padding(top = 8.dp),
            SR.strings.trade_modify_order_ref_number(),
            refNumber ?: "---"
        )
    }
}
