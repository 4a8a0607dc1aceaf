/*
 * Draws the MonthThree cell of the last-trading-day filter grid. It holds no state, so the caller
 * owns the current choice and must rebuild the item with the new value for the highlight to move.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuoteWarrantCbbcFilterLastTransactionDayMonthThreeItem(
    private val selectedTradingDayFilter: QuoteWarrantCbbcFilterLastTradingDayData,
    private val onChangeTradingDayFilter: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Member extension: callers need both this item and a LazyGridItemScope as receivers, for
     * example with(item) { invoke() } inside a grid item block.
     */
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            onClick = {
                onChangeTradingDayFilter(
                    QuoteWarrantCbbcFilterLastTradingDayData.MonthThree,
                )
            },
            text = SR.strings.warrantcbbc_filter_lastTrDay_two(),
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            selected = selectedTradingDayFilter is QuoteWarrantCbbcFilterLastTradingDayData.MonthThree,
        )
    }
}
