/*
 * Draws the MonthSixToTwelve cell of the last-trading-day filter grid. InternalFilterItem gets the
 * label, layout, the caller's text style and the selected flag, and a click reports
 * MonthSixToTwelve to the caller.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuoteWarrantCbbcFilterLastTransactionDaySixToTwelveItem(
    private val selectedTradingDayFilter: QuoteWarrantCbbcFilterLastTradingDayData,
    private val onChangeTradingDayFilter: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    private val textStyle: TextStyle,
) {
    /**
     * Must be called from composable code with a LazyGridItemScope receiver, because it is a
     * Composable extension declared inside this class.
     */
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            onClick = {
                onChangeTradingDayFilter(
                    QuoteWarrantCbbcFilterLastTradingDayData.MonthSixToTwelve,
                )
            },
            text = SR.strings.warrantcbbc_filter_lastTrDay_four(),
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            selected = selectedTradingDayFilter is QuoteWarrantCbbcFilterLastTradingDayData.MonthSixToTwelve,
        )
    }
}
