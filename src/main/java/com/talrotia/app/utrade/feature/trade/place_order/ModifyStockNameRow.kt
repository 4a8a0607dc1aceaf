/*
 * Shows the stock name in a labelled row with top padding.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun ModifyStockNameRow(stockName: String?) {
    // A null stock name is shown as "---" so the row still displays a placeholder value.
    DataRow(
        modifier = Modifier.padding(top = 8.dp),
        label = SR.strings.trade_place_order_confirmation_stock_name(),
        value = stockName ?: "---",
    )
}
