/*
 * Renders the order type row by decoding the raw order type code with the type set that belongs to
 * the exchange, then showing the localized title of that type.
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.talrotia.app.utrade.feature.trade.data.TradeAOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeHkOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeOrderType
import com.talrotia.app.utrade.feature.trade.data.TradeUsOrderType
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class OrderTypeItem(private val exchange: String?, private val orderType: String?) {
  @Composable
  fun Content(item: LazyItemScope) {
    val label = SR.strings.trade_place_order_confirmation_order_type()
    // Each exchange decodes the order type code with its own set of types
    val orderTypeEnum: TradeOrderType? =
      when (exchange) {
        "US" -> TradeUsOrderType.fromCode(orderType.orEmpty())
        "HKEX" -> TradeHkOrderType.fromCode(orderType.orEmpty())
        "A",
        "SZA",
        "SHA" -> TradeAOrderType.fromCode(orderType.orEmpty())
        else -> null
      }
    // A null code is passed to fromCode as an empty string, and any exchange outside the listed
    // ones leaves the type null.
    val valueRes = orderTypeEnum?.titleRes
    // A missing type or title falls back to "---", as in the other rows.
    val value = if (valueRes != null) stringResource(valueRes) else "---"
    DataRow(label = label, value = value)
  }
}
