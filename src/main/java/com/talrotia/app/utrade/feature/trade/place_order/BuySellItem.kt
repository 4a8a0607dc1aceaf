/*
 * Renders the buy/sell row, turning the side code into an uppercased localized word and a color
 * that follows the side.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class BuySellItem(private val buySell: String?) {
  @Composable
  fun Content(item: LazyItemScope) {
    val label = SR.strings.trade_place_order_confirmation_buy_sell()
    // Only the exact codes "B" and "S" match, so lowercase or null codes fall through to "---",
    // which uppercasing leaves unchanged.
    val value =
      when (buySell) {
          "B" -> SR.strings.trade_place_order_confirmation_buy()
          "S" -> SR.strings.trade_place_order_confirmation_sell()
          else -> "---"
        }
        .uppercase()
    val valueColor =
      when (buySell) {
        "B" -> SR.colors.text_up()
        "S" -> SR.colors.text_down()
        else -> SR.colors.text_primary()
      }
    DataRow(label = label, value = value, color = valueColor)
  }
}
