/*
 * Draws the "inside" choice of the moneyness filter as one lazy-grid cell. The highlight is read
 * from container.moneyness on each composition. A tap hands Inside to onChangeMoneyness, which
 * takes the same parameter type that the All and Outside cells use, so a single handler can serve
 * the whole moneyness row.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal class MoneynessInsideItem(
    private val container: QuoteWarrantCbbcFilterMoreWarrantContainer,
    private val onChangeMoneyness: (QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData) -> Unit,
    private val textStyle : TextStyle
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        val label = SR.strings.warrantcbbc_filter_more_moneynessIn()
        InternalFilterItem(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            selected = container.moneyness is QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.Inside,
            onClick = remember(onChangeMoneyness) {
                {
                    onChangeMoneyness(QuoteWarrantCbbcFilterMoreData.QuoteWarrantCbbcFilterMoreMoneynessData.Inside)
                }
            },
            style = textStyle
        )
    }

}
