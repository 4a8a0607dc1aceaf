/*
 * Renders the account row of the order confirmation list, pairing the localized account label with
 * the account value through DataRow.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class AccountItem(private val account: String?) {
  @Composable
  fun Content(item: LazyItemScope) {
    val label = SR.strings.trade_place_order_confirmation_account()
    // Only null becomes "---"; an empty string is shown unchanged.
    val value = account ?: "---"
    DataRow(label = label, value = value)
  }
}
