/*
 * Renders the exchange row of the order confirmation list, pairing the localized exchange label
 * with the exchange value.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class ExchangeItem(private val exchange: String?) {
  @Composable
  fun Content(item: LazyItemScope) {
    val label = SR.strings.trade_place_order_confirmation_exchange()
    // Only null becomes "---"; an empty string is shown unchanged.
    val value = exchange ?: "---"
    DataRow(label = label, value = value)
  }
}
