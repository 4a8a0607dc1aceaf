/*
 * Renders the stock code row of the order confirmation list, pairing the localized label with the
 * code value.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class StockCodeItem(private val stockCode: String?) {
  @Composable
  fun Content(item: LazyItemScope) {
    val label = SR.strings.trade_place_order_confirmation_stock_code()
    // Only null becomes "---"; an empty string is shown unchanged.
    val value = stockCode ?: "---"
    DataRow(label = label, value = value)
  }
}
