/*
 * Shows the order's total amount, price times quantity, as a labelled row that has the currency
 * appended. When no valid total can be computed, the row shows "---".
 */
package com.talrotia.app.utrade.feature.trade.place_order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.appendCurrencyAtBack
import com.talrotia.app.utrade.util.formatComma3Dp
import com.talrotia.app.utrade.util.invoke

internal class TradeOrderModifyOrderTotalAmountItem(
    private val currency: String?,
    private val orderPriceState: MutableState<Double>,
    private val orderQuantityState: MutableState<Int?>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Both state values are read during composition, so a change to either one recomputes the
        // row. A null quantity throws inside runCatching, which turns it into null and so "---". A
        // NaN product is dropped the same way. With price 12.5 and quantity 200, the product is
        // 2500.0, which is then formatted and gets the currency appended.
        val totalAmount = runCatching {
            orderPriceState.value * (orderQuantityState.value ?: throw Exception("Invalid Quantity"))
        }.getOrNull()?.takeIf { !it.isNaN() }?.formatComma3Dp()
            ?.appendCurrencyAtBack(currency)
        DataRow(
            Modifier.padding(top = 8.dp),
            SR.strings.trade_place_order_confirmation_total_amount(),
            totalAmount ?: "---"
        )
    }
}
