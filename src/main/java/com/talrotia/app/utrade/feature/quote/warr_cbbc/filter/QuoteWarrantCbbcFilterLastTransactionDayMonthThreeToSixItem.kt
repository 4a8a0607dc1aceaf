/*
 * Draws the MonthThreeToSix cell of the last-trading-day filter grid. It is highlighted when the
 * filter passed in is MonthThreeToSix, and a click hands that value back to the caller.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuoteWarrantCbbcFilterLastTransactionDayMonthThreeToSixItem(
    private val selectedTradingDayFilter: QuoteWarrantCbbcFilterLastTradingDayData,
    private val onChangeTradingDayFilter: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            onClick = {
                onChangeTradingDayFilter(
                    QuoteWarrantCbbcFilterLastTradingDayData.MonthThreeToSix,
                )
            },
            text = SR.strings.warrantcbbc_filter_lastTrDay_three(),
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            selected = selectedTradingDayFilter is QuoteWarrantCbbcFilterLastTradingDayData.MonthThreeToSix,
        )
    }
}
