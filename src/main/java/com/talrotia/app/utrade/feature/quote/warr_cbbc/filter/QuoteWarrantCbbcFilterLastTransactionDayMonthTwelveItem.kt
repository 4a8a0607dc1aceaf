/*
 * Draws the MonthTwelve cell of the last-trading-day filter grid. Selection is read only from the
 * constructor value, so the cell changes its look only when it is recreated with a new filter.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

class QuoteWarrantCbbcFilterLastTransactionDayMonthTwelveItem(
    private val selectedTradingDayFilter: QuoteWarrantCbbcFilterLastTradingDayData,
    private val onChangeTradingDayFilter: (QuoteWarrantCbbcFilterLastTradingDayData) -> Unit,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        InternalFilterItem(
            onClick = {
                onChangeTradingDayFilter(
                    QuoteWarrantCbbcFilterLastTradingDayData.MonthTwelve,
                )
            },
            text = SR.strings.warrantcbbc_filter_lastTrDay_five(),
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            selected = selectedTradingDayFilter is QuoteWarrantCbbcFilterLastTradingDayData.MonthTwelve,
        )
    }
}
